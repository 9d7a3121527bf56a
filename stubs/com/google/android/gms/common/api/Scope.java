// Stand-in for Play services' Scope; only what the fragments in app/api/ call.
package com.google.android.gms.common.api;

public class Scope {
}
