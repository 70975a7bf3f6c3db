// Forwarder for Compose's VectorizedFloatAnimationSpec built from per-dimension animations (obfuscated A3.J_2):
// that constructor and its Animations type are internal to Compose, so Kotlin cannot reach them; Java can.
// b, d, k and n hand on to getDurationNanos, getValueFromNanos, getVelocityFromNanos and getEndVelocity.
package A3;

import androidx.compose.animation.core.AnimationVector;
import androidx.compose.animation.core.Animations;
import androidx.compose.animation.core.VectorizedFloatAnimationSpec;

public final class J_2 {
    private final VectorizedFloatAnimationSpec<AnimationVector> spec;

    public J_2(s.y0_2 anims) {
        this.spec = new VectorizedFloatAnimationSpec<>((Animations) anims::get);
    }

    public long b(AnimationVector start, AnimationVector end, AnimationVector velocity) {
        return spec.getDurationNanos(start, end, velocity);
    }

    public AnimationVector d(long time, AnimationVector start, AnimationVector end, AnimationVector velocity) {
        return spec.getValueFromNanos(time, start, end, velocity);
    }

    public AnimationVector k(long time, AnimationVector start, AnimationVector end, AnimationVector velocity) {
        return spec.getVelocityFromNanos(time, start, end, velocity);
    }

    public AnimationVector n(AnimationVector start, AnimationVector end, AnimationVector velocity) {
        return spec.getEndVelocity(start, end, velocity);
    }
}
