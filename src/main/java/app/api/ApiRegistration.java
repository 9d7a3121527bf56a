/*
 * Immutable holder that ties a NumericKeypad and a registration id to the ApiHandle they go with.
 */
package app.api;

import app.client.ApiHandle;

public final class ApiRegistration {
  public final NumericKeypad numericKeypad;
  public final int registrationId;
  public final ApiHandle<?> apiHandle;

  public ApiRegistration(NumericKeypad numericKeypad, int registrationId, ApiHandle<?> apiHandle) {
    this.numericKeypad = numericKeypad;
    this.registrationId = registrationId;
    this.apiHandle = apiHandle;
  }
}
