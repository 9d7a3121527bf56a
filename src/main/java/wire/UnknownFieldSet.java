/*
 * Keeps protobuf fields with unrecognised numbers as parallel arrays of wire tags and values so
 * they can be written back out. Fields are appended in order while the set is mutable. writeTo
 * emits each field according to its wire type, and getSerializedSize computes the same byte count
 * and caches it in memoizedSize. Groups (wire type 3) hold a nested UnknownFieldSet and recurse.
 * equals and hashCode look only at the first count entries, so spare array capacity never affects
 * them.
 */
package wire;

import java.util.Arrays;

public final class UnknownFieldSet {
    /**
     * Shared immutable empty set; addField on it throws UnsupportedOperationException.
     */
    public static final UnknownFieldSet EMPTY = new UnknownFieldSet(0, new int[0], new Object[0], false);
    /**
     * Number of live entries; slots at count and beyond are spare capacity.
     */
    public int count;
    public int[] tags;
    public Object[] values;
    public boolean mutable;
    /**
     * -1 means the size has not been computed yet.
     */
    public int memoizedSize;

    /**
     * Starts mutable with room for eight fields.
     */
    public UnknownFieldSet() {
        this(0, new int[8], new Object[8], true);
    }

    public UnknownFieldSet(int count, int[] tags, Object[] values, boolean mutable) {
        this.memoizedSize = -1;
        this.count = count;
        this.tags = tags;
        this.values = values;
        this.mutable = mutable;
    }

    public static UnknownFieldSet newInstance() {
        return new UnknownFieldSet(0, new int[8], new Object[8], true);
    }

    public final void addField(int tag, Object value) {
        if (!this.mutable) {
            throw new UnsupportedOperationException();
        } else {
            if (this.count == this.tags.length) {
                // Below four entries the arrays grow by 8, otherwise by half; for example, a full
                // 8-slot set grows to 12, then 18.
                int increment = this.count < 4 ? 8 : this.count >> 1;
                int size = this.count + increment;
                this.tags = Arrays.copyOf(this.tags, size);
                this.values = Arrays.copyOf(this.values, size);
            }

            this.tags[this.count] = tag;
            this.values[this.count] = value;
            ++this.count;
        }
    }

    public final void writeTo(Writer writer) {
        if (count == 0) {
            return;
        }

        for (int i = 0; i < count; i++) {
            int num = tags[i];
            Object o = values[i];

            // A tag is the field number shifted left by three, with the wire type in the low bits.
            int fieldNumber = num >>> 3;
            switch (num & 7) {
                case 0:
                    // Wire type 0 is a varint, and its value must be a Long or the cast throws.
                    writer.output.writeInt64(fieldNumber, (Long)o);
                    break;
                case 5:
                    writer.output.writeFixed32(fieldNumber, (Integer)o);
                    break;
                case 1:
                    writer.output.writeFixed64(fieldNumber, (Long)o);
                    break;
                case 2:
                    writer.output.writeBytes(fieldNumber, (ByteString)o);
                    break;
                case 3:
                    // A group is framed by a start-group tag (3) and an end-group tag (4) with the
                    // same field number, around the nested set's fields.
                    writer.output.writeTag(fieldNumber, 3);
                    ((UnknownFieldSet)o).writeTo(writer);
                    writer.output.writeTag(fieldNumber, 4);
                    break;
                default:
                    // Any other wire type, including end-group 4, stops serialization with an
                    // exception.
                    throw new RuntimeException(new InvalidWireTypeException());
            }
        }

    }

    public final int getSerializedSize() {
        int size = this.memoizedSize;
        // Once computed, the cached size is returned as is; addField does not reset it.
        if (size != -1) {
            return size;
        } else {
            size = 0;

            for (int i = 0; i < this.count; ++i) {
                int tag = this.tags[i];
                Object value = this.values[i];
                int fieldNumber = tag >>> 3;
                switch (tag & 7) {
                    case 0:
                        long longValue = (Long) value;
                        // Each entry costs its tag varint plus its payload; for field 1 with value
                        // 300 that is 1 tag byte plus 2 varint bytes, 3 bytes in all.
                        size += CodedOutput.computeUInt32SizeNoTag(fieldNumber << 3) + CodedOutput.computeUInt64SizeNoTag(longValue);
                        break;
                    case 5:
                        ((Integer) value).intValue();
                        // Fixed32 payloads take four bytes whatever the value, and fixed64
                        // payloads take eight.
                        size += CodedOutput.computeUInt32SizeNoTag(fieldNumber << 3) + 4;
                        break;
                    case 1:
                        ((Long) value).longValue();
                        size += CodedOutput.computeUInt32SizeNoTag(fieldNumber << 3) + 8;
                        break;
                    case 2:
                        ByteString bytes = (ByteString) value;
                        int tagSize = CodedOutput.computeUInt32SizeNoTag(fieldNumber << 3);
                        int length = bytes.size();
                        // A length-delimited field is a tag, a varint length and then the bytes; a
                        // 10-byte string in field 2 takes 1 + 1 + 10 = 12 bytes.
                        size += CodedOutput.computeUInt32SizeNoTag(length) + length + tagSize;
                        break;
                    case 3:
                        int realSize = ((UnknownFieldSet) value).getSerializedSize();
                        // Groups have no length prefix but carry both start and end tags, so the
                        // tag size is counted twice.
                        size += CodedOutput.computeTagSize(fieldNumber) * 2 + realSize;
                        break;
                    default:
                        throw new IllegalStateException(new InvalidWireTypeException());
                }
            }

            this.memoizedSize = size;
            return size;
        }
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (other != null && other instanceof UnknownFieldSet) {
            UnknownFieldSet that = (UnknownFieldSet)other;
            // The arrays may differ in capacity, so only indices below count are compared.
            if (this.count == that.count) {
                int[] thisTags = this.tags;
                int[] thatTags = that.tags;

                int i;
                for (i = 0; i < this.count; ++i) {
                    if (thisTags[i] != thatTags[i]) {
                        return false;
                    }
                }

                Object[] thisValues = this.values;
                Object[] thatValues = that.values;

                for (i = 0; i < this.count; ++i) {
                    if (!thisValues[i].equals(thatValues[i])) {
                        return false;
                    }
                }

                return true;
            } else {
                return false;
            }
        } else {
            return false;
        }
    }

    @Override
    public final int hashCode() {
        // Combines the count, the tag sequence and the value hashes, so sets that are equal under
        // equals hash alike.
        int result = 17;
        result = 31 * result + this.count;
        int[] thisTags = this.tags;
        Object[] thisValues = this.values;

        int i;
        int tagsHash = 17;
        for (i = 0; i < this.count; ++i) {
            tagsHash = 31 * tagsHash + thisTags[i];
        }
        result = 31 * result + tagsHash;

        int valuesHash = 17;
        for (i = 0; i < this.count; ++i) {
            valuesHash = 31 * valuesHash + thisValues[i].hashCode();
        }
        result = 31 * result + valuesHash;

        return result;
    }

}
