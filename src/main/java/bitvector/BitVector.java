package bitvector;

import java.util.Arrays;

/**
 * An implementation of a vector of bits.
 * <p>
 * A simple resizable array (with an element size of 1 bit) is created,
 * and elements can be appended to.
 */
public final class BitVector implements Cloneable {
  /** The number of bits currently stored in this vector. */
  public int size;

  /** The bits are stored as an array of 32-bit integers. */
  public int[] bits;

  /**
   * Capacity is counted in bits. The array grows only when the request exceeds 32 bits per word
   * held: 33 bits needs (33 + 31) / 32 = 2 words. New words start at zero.
   */
  public void ensureCapacity(int capacity) {
    if (capacity > bits.length << 5) {
      int newLength = (capacity + 31) / 32;
      int[] newBits = new int[newLength];
      System.arraycopy(bits, 0, newBits, 0, bits.length);
      this.bits = newBits;
    }
  }

  public BitVector() {
    this.size = 0;
    this.bits = new int[1];
  }

  public BitVector(int[] bits, int size) {
    this.bits = bits;
    this.size = size;
  }

  public void appendBit(boolean bit) {
    ensureCapacity(size + 1);
    if (bit) {
      // Bit i is stored in word i / 32 at position i & 31, lowest bit first. So bit 33 is bit 1 of
      // word 1.
      bits[size / 32] |= 1 << (size & 0x1F);
    }
    size++;
  }

  public void appendAll(BitVector v) {
    // The size is read once, so appending a vector to itself copies only its original bits.
    int end = v.size;
    ensureCapacity(size + end);
    for (int i = 0; i < end; i++) {
      appendBit(v.getBit(i));
    }
  }

  public void appendBits(int value, int numBits) {
    if (numBits < 0 || numBits > 32) {
      throw new IllegalArgumentException("Num bits must be between 0 and 32");
    }
    ensureCapacity(size + numBits);
    // Appends the low numBits of value, most significant first. For example, value 6 with 3 bits
    // appends 1, 1, 0.
    for (int numBitsLeft = numBits; numBitsLeft > 0; numBitsLeft--) {
      appendBit(((value >> (numBitsLeft - 1)) & 0x01) == 1);
    }
  }

  @Override
  public Object clone() throws CloneNotSupportedException {
    return new BitVector(bits.clone(), size);
  }

  /**
   * The index is not checked against size, only against the array length.
   */
  public boolean getBit(int i) {
    return (bits[i / 32] & (1 << (i & 0x1F))) != 0;
  }

  @Override
  public boolean equals(Object o) {
    if (!(o instanceof BitVector)) {
      return false;
    }
    BitVector other = (BitVector) o;
    return size == other.size && Arrays.equals(bits, other.bits);
  }

  /*
   * @return How many bytes are required to represent this bit vector.
   */
  public int getByteLength() {
    // Rounds up to whole bytes: 9 bits need 2 bytes.
    return (size + 7) / 8;
  }

  @Override
  public int hashCode() {
    return 31 * size + Arrays.hashCode(bits);
  }

  @Override
  public String toString() {
    // Puts a space before each group of 8 bits. Set bits print as X and clear bits as a dot.
    StringBuilder result = new StringBuilder(1 + size + size / 8);
    for (int x = 0; x < size; x++) {
      if ((x & 0x07) == 0) {
        result.append(' ');
      }
      result.append(getBit(x) ? 'X' : '.');
    }
    return result.toString();
  }
}
