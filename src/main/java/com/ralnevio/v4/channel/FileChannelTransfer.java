/*
 * Moves bytes between an okio Buffer and a FileChannel at explicit file offsets, looping because a
 * single transfer call may move fewer bytes than requested.
 */
package com.ralnevio.v4.channel;

import java.io.IOException;
import java.nio.channels.FileChannel;

import okio.Buffer;

final class FileChannelTransfer {

    private final FileChannel channel;

    FileChannelTransfer(FileChannel channel) {
        this.channel = channel;
    }

    public void write(long offset, Buffer buffer, long byteCount) throws IOException {
        // A write cannot ask for more bytes than the buffer holds; a read accepts any non-negative
        // count.
        if (byteCount < 0 || byteCount > buffer.size()) throw new IndexOutOfBoundsException();
        while (byteCount > 0L) {
            long count = channel.transferFrom(buffer, offset, byteCount);
            offset += count;
            byteCount -= count;
        }
    }

    public void read(long offset, Buffer buffer, long byteCount) throws IOException {
        if (byteCount < 0L) throw new IndexOutOfBoundsException();
        while (byteCount > 0L) {
            long count = channel.transferTo(offset, byteCount, buffer);
            offset += count;
            byteCount -= count;
        }
    }
}
