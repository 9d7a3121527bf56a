// Stand-in for a Play services base internal type; only what the fragments in app/api/ call.
package app.telemetry;

import app.binder.BaseProxy;

public class ReportingServiceProxy extends BaseProxy {
}
