// Forwarder under the obfuscated name r.I_2: builds Compose's FlingCalculator(friction, density), which is
// internal to Compose (Kotlin cannot name it; Java can).
package r;

import androidx.compose.animation.FlingCalculator;
import androidx.compose.ui.unit.Density;

public final class I_2 {
    public final Object calculator;

    public I_2(float friction, Density density) {
        this.calculator = new FlingCalculator(friction, density);
    }
}
