/*
 * Builds a clickable modifier inside a composed-modifier factory, with its indication turned off
 * and an interaction source taken from the composer's remembered slot. The click goes on through
 * ClickForwarder, with the variant clamped to the range 0 to 3.
 */
package app.settings.items

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.ui.util.InteractionSources

/**
 * Composed modifier factory: makes the element clickable with a remembered interaction source
 * and without an indication.
 */
class ClickableModifier(
    private val onClick: () -> Unit,
    private val variant: Int
) : (Modifier, Composer, Int) -> Modifier {

    override fun invoke(
        modifier: Modifier,
        composer: Composer,
        flags: Int
    ): Modifier {
        // The two replaceable groups are closed in reverse order; the inner one wraps only the
        // remembered-value lookup.
        composer.startReplaceableGroup(82044135)
        composer.startReplaceableGroup(-1071132079)
        // Composer.Empty marks a slot with no stored value; in that case a source comes from
        // InteractionSources.create, otherwise the stored value is cast and reused.
        val remembered = composer.rememberedValue()
        val interactionSource = (
            if (remembered === Composer.Empty) InteractionSources.create(composer) else remembered
            ) as MutableInteractionSource
        composer.endReplaceableGroup()
        // Variants 0 to 2 pass through unchanged; any other value, negative or larger, maps to 3,
        // so 7 becomes 3.
        val clickVariant = when (variant) {
            0 -> 0
            1 -> 1
            2 -> 2
            else -> 3
        }
        val call = modifier.clickable(
            interactionSource = interactionSource,
            indication = null,
            onClick = ClickForwarder(onClick, clickVariant)
        )
        composer.endReplaceableGroup()

        return call
    }
}
