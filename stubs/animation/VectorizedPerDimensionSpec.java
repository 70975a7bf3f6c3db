// Forwarder for Compose's VectorizedFloatAnimationSpec built from per-dimension animations: that constructor
// and its Animations type are internal to Compose, so Kotlin cannot reach them; Java can. Each method hands on
// to the spec's method of the same name.
package animation;

import androidx.compose.animation.core.AnimationVector;
import androidx.compose.animation.core.Animations;
import androidx.compose.animation.core.VectorizedFloatAnimationSpec;

public final class VectorizedPerDimensionSpec {
    private final VectorizedFloatAnimationSpec<AnimationVector> spec;

    public VectorizedPerDimensionSpec(DimensionAnimations anims) {
        this.spec = new VectorizedFloatAnimationSpec<>((Animations) anims::get);
    }

    public long getDurationNanos(AnimationVector start, AnimationVector end, AnimationVector velocity) {
        return spec.getDurationNanos(start, end, velocity);
    }

    public AnimationVector getValueFromNanos(long time, AnimationVector start, AnimationVector end, AnimationVector velocity) {
        return spec.getValueFromNanos(time, start, end, velocity);
    }

    public AnimationVector getVelocityFromNanos(long time, AnimationVector start, AnimationVector end, AnimationVector velocity) {
        return spec.getVelocityFromNanos(time, start, end, velocity);
    }

    public AnimationVector getEndVelocity(AnimationVector start, AnimationVector end, AnimationVector velocity) {
        return spec.getEndVelocity(start, end, velocity);
    }
}
