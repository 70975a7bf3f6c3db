/*
 * Sets up the app's single Compose screen. It locks the screen to portrait, records whether the
 * launch came from a reminder notification, colors the system bars by theme and API level, and
 * then installs the Compose content. Theme state comes from Configurator.darkThemeState, which is
 * force-unwrapped, so it must be non-null before onCreate runs. Content goes into a ComposeView
 * already in the content frame if there is one; otherwise a new ComposeView is created after the
 * decor view gets this activity as its owners.
 */
package com.valrarix.mynotes.presentation

import activity.BarDefaults
import activity.SystemBarsApi26
import activity.SystemBarsApi28
import activity.SystemBarsApi29
import activity.SystemBarsApi30
import activity.SystemBarsLegacy
import android.content.pm.ActivityInfo
import android.os.Build
import android.os.Bundle
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.activity.SystemBarStyle
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.platform.ComposeView
import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.lifecycle.findViewTreeViewModelStoreOwner
import androidx.lifecycle.setViewTreeLifecycleOwner
import androidx.savedstate.findViewTreeSavedStateRegistryOwner
import barscompat.SystemBarsImpl
import com.valrarix.mynotes.domain.Configurator
import content.ContentDefaults
import app.startup.MainContentLambda

class MainActivity : ComponentActivity() {

	/**
	 * Must match the key NotificationReceiver puts on its tap intent. A missing extra reads as
	 * false, so Configurator.sessionFlag is true only for launches from that notification.
	 */
	val scrollStatusKey = "scrollStatusNotificationList"

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)

		// Vertical
		requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT

		// From API 35 the decor view background is painted with the same theme-dependent color
		// used for the bars below.
		if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.VANILLA_ICE_CREAM) {
			window.decorView.setBackgroundColor(Color(if(Configurator.darkThemeState.value!!) 0xff2E3943 else 0xffffffff).toArgb())
		}

		Configurator.sessionFlag = intent.getBooleanExtra(scrollStatusKey, false)

		// Bar colors follow the dark theme state
		val lightColor = Color(if(Configurator.darkThemeState.value!!) 0xff2E3943 else 0xffffffff)
		// SystemBarStyle.auto takes a light-mode scrim and a dark-mode scrim. Both are the same
		// color here, so the bars look alike in either system mode.
		val systemBarStyleLight = SystemBarStyle.auto(lightColor.toArgb(), lightColor.toArgb())

		val darkColor = Color(if(Configurator.darkThemeState.value!!) 0xff2E3943 else 0xffffffff)
		val systemBarStyleDark = SystemBarStyle.auto(darkColor.toArgb(), darkColor.toArgb())

		val scrim = BarDefaults.scrim

		val view = window.decorView

		// Choosing the system bars compatibility implementation
		val edgeToEdgeImpl: SystemBarsImpl = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
			// API 30 and above behavior
			SystemBarsApi30()
		} else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
			// API 29 behavior
			SystemBarsApi29()
		} else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
			// API 28 behavior
			SystemBarsApi28()
		} else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
			// API 26 and above behavior
			SystemBarsApi26()
		} else {
			// Below API 26 behavior
			SystemBarsLegacy()
		}
		// Applying EdgeToEdge via the defined implementation
		edgeToEdgeImpl.setUp(systemBarStyleLight, systemBarStyleDark, window, view, false, false)
		// adjustLayout runs only after setUp has applied the styles to the same window.
		edgeToEdgeImpl.adjustLayout(window)

		// MainContentLambda, bound to this activity, becomes the root composable for both branches
		// below.
		val content = composableLambdaInstance(-1623791765, true, MainContentLambda(this, 2)) as @Composable () -> Unit

		// Reuse the compose view already attached to the content frame, if any
		val existingComposeView = window.decorView.findViewById<ViewGroup>(android.R.id.content)?.getChildAt(0) as? ComposeView
		// A ComposeView is reused only when it is the first child of android.R.id.content. Any
		// other first child, or none, leads to a new view.
		if (existingComposeView != null) {
			// A null parent context means the composition is not nested in another one and uses
			// the window's own recomposer.
			existingComposeView.setParentCompositionContext(null)
			existingComposeView.setContent(content)
		} else {
			val composeView = ComposeView(this)
			composeView.setParentCompositionContext(null)
			composeView.setContent(content)

			// Register this activity as the owners of the decor view tree
			val decorView = window.decorView
			// Each owner is set only when none is found, so owners already on the tree are kept.
			// The view-model-store and saved-state owners are stored as view tags rather than
			// through setters.
			if (decorView.findViewTreeLifecycleOwner() == null) {
				decorView.setViewTreeLifecycleOwner(this)
			}
			if (decorView.findViewTreeViewModelStoreOwner() == null) {
				decorView.setTag(2131231028, this)
			}
			if (decorView.findViewTreeSavedStateRegistryOwner() == null) {
				decorView.setTag(2131231027, this)
			}
			// The owners are registered before this call, so the ComposeView finds them once it is
			// attached.
			setContentView(composeView, ContentDefaults.layoutParams)
		}
	}

}
