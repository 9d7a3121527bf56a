/*
 * Single-method callback that is handed a StatusResult through onConnectionResult.
 */
package app.api;

import app.common.StatusResult;

public interface ConnectionListener {
  void onConnectionResult(StatusResult statusResult);
}
