package app.chronology;

import D2.l_2;

import l2.n_2;

public final class ChunkHeader {
    public final int id;
    public final long size;

    public ChunkHeader(int i, long j) {
        this.id = i;
        this.size = j;
    }

    /** Reads 8 header bytes from the input into the buffer and parses them. */
    public static ChunkHeader peek(l_2 input, n_2 data) {
        input.k(data.a, 0, 8, false);
        data.G(0);
        // Java evaluates arguments left to right, so h() reads the id before l() reads the size.
        return new ChunkHeader(data.h(), data.l());
    }
}
