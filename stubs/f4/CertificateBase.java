// Stand-in for a Play services base internal type; only what the fragments in app/common/ call.
package f4;

public abstract class CertificateBase implements CertificateRemote {
}
