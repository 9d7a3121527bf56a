// Stand-in for a Play services base internal type; only what the fragments in app/common/ call.
package app.common;

public class BaseConstants {
}
