/*
 * Declares a device admin receiver that keeps all default DeviceAdminReceiver behavior.
 */
package org.syretec.normelor.service

import android.app.admin.DeviceAdminReceiver

class MyDeviceAdminReceiver : DeviceAdminReceiver()
