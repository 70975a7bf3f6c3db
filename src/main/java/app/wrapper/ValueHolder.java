/*
 * Wraps one serializable value of either of two payload types with a fixed enabled flag, and
 * records in kind which type each constructor stored.
 */
package app.wrapper;

import secondpayload.SecondPayload;

import firstpayload.FirstPayload;

import java.io.Serializable;

public final class ValueHolder {
    public final boolean enabled;
    // 1 when holding a FirstPayload, 0 when holding a SecondPayload
    public int kind;
    public Serializable value;

    /**
     * Leaves value null and kind 0, the same tag a SecondPayload holder gets.
     */
    public ValueHolder(boolean enabled) {
        this.enabled = enabled;
    }

    public ValueHolder(FirstPayload value, boolean enabled) {
        this(enabled);
        kind = 1;
        this.value = value;
    }

    public ValueHolder(boolean enabled, SecondPayload value) {
        this(enabled);
        kind = 0;
        this.value = value;
    }
}
