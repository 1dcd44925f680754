package ranges;

import kotlin.jvm.internal.Intrinsics;

public final class CharRange extends CharProgression {
    @Override
    public boolean equals(Object other) {
        if (other instanceof CharRange) {
            if (isEmpty() && ((CharRange) other).isEmpty()) {
                return true;
            } else {
                return this.first == ((CharRange) other).first && this.last == ((CharRange) other).last;
            }
        } else {
            return false;
        }
    }

    @Override
    public int hashCode() {
        if (isEmpty()) {
            return -1;
        } else {
            return 31 * this.first + this.last;
        }
    }

    public boolean isEmpty() {
        return Intrinsics.compare(this.first, this.last) > 0;
    }

    @Override
    public String toString() {
        return this.first + ".." + this.last;
    }

    static {
        new CharRange('\u0001', '\u0000');
    }

    public CharRange(char first, char last) {
        super(first, last);
    }
}
