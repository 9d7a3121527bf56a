// Stand-in for R8's constructor marker class; only what the fragments in app/api/ and app/measurement/ call.
package android.support.v4.media;

public class ConstructorMarker {
}
