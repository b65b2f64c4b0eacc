/*
 * A Koin setup block written as a function object; its (KoinApplication) -> Unit type fits where
 * Koin takes an application declaration.
 */
package declarations

import android.app.Application
import org.koin.android.ext.koin.androidContext
import org.koin.core.KoinApplication
import org.koin.core.module.Module

/**
 * The Koin application declaration: the Android context, then the app's module.
 */
class AppDeclaration(
    private val kind: Int,
    private val application: Application,
    private val module: Module
) : (KoinApplication) -> Unit {
    override fun invoke(koinApplication: KoinApplication) {
        // The context is registered before the module loads, so definitions in the module that ask
        // for androidContext() can resolve it.
        koinApplication.androidContext(application)
        koinApplication.modules(module)
    }
}
