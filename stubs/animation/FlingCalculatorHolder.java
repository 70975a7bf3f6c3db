// Forwarder that builds Compose's FlingCalculator(friction, density), which is internal to Compose (Kotlin
// cannot name it; Java can), and holds it in [calculator].
package animation;

import androidx.compose.animation.FlingCalculator;
import androidx.compose.ui.unit.Density;

public final class FlingCalculatorHolder {
    public final Object calculator;

    public FlingCalculatorHolder(float friction, Density density) {
        this.calculator = new FlingCalculator(friction, density);
    }
}
