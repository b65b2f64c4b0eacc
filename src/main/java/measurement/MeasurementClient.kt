/*
 * Wraps the platform MeasurementManager's callback API in suspend functions. Each call passes
 * Runnable::run as the executor and a continuation-backed OutcomeReceiver. The coroutine therefore
 * suspends until the manager reports an outcome, and an error outcome is thrown from the suspend
 * call.
 */
package measurement

import android.adservices.measurement.MeasurementManager
import android.content.Context
import android.net.Uri
import android.view.InputEvent
import androidx.core.os.asOutcomeReceiver
import compat.ApiCompat
import kotlinx.coroutines.suspendCancellableCoroutine

internal class MeasurementClient(
    context: Context
) {
    /**
     * Looked up once at construction, and every method below uses this instance.
     */
    private val manager: MeasurementManager =
        context.getSystemService(MeasurementManager::class.java)

    suspend fun getStatus(): Int {
        // Returns the status integer exactly as the manager reports it, with no mapping here.
        return suspendCancellableCoroutine { cont ->
            manager.getMeasurementApiStatus(Runnable::run, cont.asOutcomeReceiver())
        }
    }

    suspend fun registerSource(
        attributionSource: Uri,
        inputEvent: InputEvent?
    ) {
        // Suspends until registration finishes, then discards the outcome value, so callers learn
        // only success or a thrown error; inputEvent may be null.
        suspendCancellableCoroutine<Any> { cont ->
            manager.registerSource(
                attributionSource,
                inputEvent,
                Runnable::run,
                cont.asOutcomeReceiver()
            )
        }
    }

    suspend fun registerTrigger(trigger: Uri) {
        suspendCancellableCoroutine<Any> { cont ->
            manager.registerTrigger(
                trigger, Runnable::run, cont.asOutcomeReceiver()
            )
        }
    }

    suspend fun registerSource(request: SourceRegistrationRequestCompat) {
        suspendCancellableCoroutine<Unit> {
            ApiCompat.sourceRegistrationRequest()
            // Never returns normally.
            throw NullPointerException()
        }
    }

    suspend fun registerWebTrigger(request: TriggerRequestCompat) {
        suspendCancellableCoroutine<Unit> {
            ApiCompat.triggerRegistrationRequest()
            // Never returns normally.
            throw NullPointerException()
        }
    }

    suspend fun deleteRegistrations(request: DeletionRequestCompat) {
        suspendCancellableCoroutine<Unit> {
            ApiCompat.deletionRequest()
            // Never returns normally.
            throw NullPointerException()
        }
    }
}
