// Stand-in for a Play services base internal type; only what the fragments in app/api/ call.
package app.internal;

public class AccountProvider {
}
