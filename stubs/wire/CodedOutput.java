// Stand-in for a Play services measurement internal type; only what the fragments in wire/ call.
package wire;

public class CodedOutput {

    public static int computeUInt32SizeNoTag(int value) {
        return 0;
    }

    public static int computeUInt64SizeNoTag(long value) {
        return 0;
    }

    public static int computeTagSize(int fieldNumber) {
        return 0;
    }

    public void writeInt64(int fieldNumber, long value) {
    }

    public void writeFixed32(int fieldNumber, int value) {
    }

    public void writeFixed64(int fieldNumber, long value) {
    }

    public void writeBytes(int fieldNumber, ByteString value) {
    }

    public void writeTag(int fieldNumber, int wireType) {
    }
}
