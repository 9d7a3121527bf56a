package app.common;

import android.os.RemoteException;
import android.util.Log;

import f4.CertificateBase;
import f4.CertificateRemote;
import f4.Preconditions;
import m4.ByteArrayWrapper;
import m4.ObjectWrapper;

import java.io.UnsupportedEncodingException;
import java.util.Arrays;

public abstract class CertificateHash extends CertificateBase {
  public final int certHash;

  /**
   * Initializes the object from the given certificate bytes.
   *
   * @param bytes the certificate bytes; exactly 25 bytes are required.
   */
  public CertificateHash(byte[] bytes) {
    // Any length other than 25 throws here, before a hash is computed.
    Preconditions.checkArgument(bytes.length == 25);
    // Only the hash of these bytes is kept, so getCertificateBytes() must return the same content
    // or equals and hashCode disagree.
    this.certHash = Arrays.hashCode(bytes);
  }

  public static byte[] toIsoBytes(String text)
  {
    try
    {
      // Every JVM must support ISO-8859-1, so the catch below cannot run; chars above 255 become
      // '?'.
      return text.getBytes("ISO-8859-1");
    }
    catch (UnsupportedEncodingException e)
    {
      throw new AssertionError(e);
    }
  }

  /**
   * Returns a byte[] representation of the certificate.
   */
  public abstract byte[] getCertificateBytes();

  /**
   * Returns the hash code of the certificate.
   */
  @Override
  public final int getHash() {
    return this.certHash;
  }

  /**
   * Returns true if the provided CertificateRemote object holds the same
   * certificate bytes as this object.
   */
  @Override
  public final boolean equals(Object obj) {
    // Any CertificateRemote can match, not only CertificateHash subclasses.
    if ((obj != null) && ((obj instanceof CertificateRemote))) {
      try {
        CertificateRemote other = (CertificateRemote) obj;

        // The cheap hash check comes first, so the remote byte fetch runs only when the hashes
        // match.
        if (other.getHash() != this.certHash) {
          return false;
        }

        ObjectWrapper wrapper = other.getBytesWrapper();
        if (wrapper == null) {
          return false;
        }

        return Arrays.equals(getCertificateBytes(), (byte[]) ByteArrayWrapper.unwrap(wrapper));
      } catch (RemoteException e) {
        // A failed remote call is logged and counts as not equal instead of propagating.
        Log.e("GoogleCertificates", "Failed to get Google certificates from remote", e);

        return false;
      }
    }

    return false;
  }

  @Override
  public final ObjectWrapper getBytesWrapper() {
    return new ByteArrayWrapper<>(getCertificateBytes());
  }

  @Override
  public final int hashCode() {
    return this.certHash;
  }
}
