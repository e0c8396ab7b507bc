/*
 * Callback pair through which CheckPresenter reports a finished or failed launch check.
 */
package com.renvezo.namitveasy.android.launch;

public interface CheckView {
    void checkSuccess(EquipmentJson data);

    void checkFailed();
}
