/*
 * Subclass of ErrorResolver that declares no members of its own.
 */
package app.api;

public final class ErrorDialogFragment extends ErrorResolver {
}
