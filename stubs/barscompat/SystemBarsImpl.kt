// Forwarder for activity's EdgeToEdgeImpl, with its subclasses in
// package activity for the EdgeToEdgeApi30/29/28/26/23/21 implementations that enableEdgeToEdge picks by
// API level. In activity 1.9.3 those classes are private to EdgeToEdge.kt, so the named one is made and
// called by reflection.
package barscompat

import android.view.View
import android.view.Window
import androidx.activity.SystemBarStyle

abstract class SystemBarsImpl(implName: String) {
    private val impl: Any = Class.forName("androidx.activity.$implName").getDeclaredConstructor()
        .apply { isAccessible = true }.newInstance()

    /** EdgeToEdgeImpl.setUp: lays the window out edge to edge and colours its bars. */
    fun setUp(
        statusBarStyle: SystemBarStyle, navigationBarStyle: SystemBarStyle, window: Window, view: View,
        statusBarIsDark: Boolean, navigationBarIsDark: Boolean,
    ) {
        val flag = Boolean::class.javaPrimitiveType!!
        method("setUp", SystemBarStyle::class.java, SystemBarStyle::class.java, Window::class.java, View::class.java, flag, flag)
            .invoke(impl, statusBarStyle, navigationBarStyle, window, view, statusBarIsDark, navigationBarIsDark)
    }

    /** EdgeToEdgeImpl.adjustLayoutInDisplayCutoutMode. */
    fun adjustLayout(window: Window) {
        method("adjustLayoutInDisplayCutoutMode", Window::class.java).invoke(impl, window)
    }

    private fun method(name: String, vararg types: Class<*>) =
        Class.forName("androidx.activity.EdgeToEdgeImpl").getDeclaredMethod(name, *types).apply { isAccessible = true }
}
