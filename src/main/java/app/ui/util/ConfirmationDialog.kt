/*
 * Shows a Yes/No AlertDialog driven by a Boolean state the caller owns; every way out clears the
 * state, and only Yes also runs the callback.
 */
package app.ui.util

import androidx.compose.material.AlertDialog
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.res.stringResource
import org.syretec.normelor.R

/**
 * While showDialog is set, asks message with Yes and No; Yes closes the dialog and runs onConfirm.
 */
@Composable
fun ConfirmationDialog(message: String, showDialog: MutableState<Boolean>, onConfirm: () -> Unit) {
    if (!showDialog.value) return
    // The flag is cleared before onConfirm runs, so an onConfirm that sets showDialog back to true
    // leaves the dialog open. Outside taps and back go through onDismissRequest, just like No.
    AlertDialog(
        onDismissRequest = { showDialog.value = false },
        text = { Text(message) },
        confirmButton = {
            TextButton(onClick = { showDialog.value = false; onConfirm() }) { Text(stringResource(R.string.yes)) }
        },
        dismissButton = { TextButton(onClick = { showDialog.value = false }) { Text(stringResource(R.string.no)) } },
    )
}
