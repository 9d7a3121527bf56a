/*
 * Subclasses ClientBase without adding or overriding any members.
 */
package app.api;

import app.client.ClientBase;

public class BaseApi extends ClientBase {
}
