package launcher

import android.content.Intent
import androidx.activity.result.ActivityResultLauncher

/**
 * The launcher a home-page switch starts a system request with (VPN consent, device admin).
 */
typealias ContentHolder = ActivityResultLauncher<Intent>
