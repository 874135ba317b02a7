/*
 * Callback for update-info retrieval, then the update result with error text.
 */
package com.velsatro.driver.common.interf;

public interface OnUpdateCompleteListener {
	void onGetUpdateInfoCompleted();

	void onUpdateCompleted(boolean isUpdateSuc, String errorMsg);
}
