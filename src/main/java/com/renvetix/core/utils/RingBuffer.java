/*
 * count is kept apart from the two indexes because readIndex == writeIndex can mean either empty
 * or full. push, discard and popInto each wrap their index back to zero when it reaches capacity.
 */
package com.renvetix.core.utils;

/**
 * A fixed-size byte FIFO. When full, push drops the oldest unread byte, so reads still start at
 * the oldest data kept.
 */
public class RingBuffer {
    private byte[] buffer;
    private int readIndex = 0;
    private int writeIndex = 0;
    private int capacity = 0;
    private int count = 0;

    public RingBuffer(int capacity) {
        buffer = new byte[capacity];
        this.capacity = capacity;
    }

    public byte peek() {
        if (count == 0) {
            // An empty buffer returns 0, which looks the same as a stored zero byte, so callers
            // check size() first.
            return 0;
        } else {
            return buffer[readIndex];
        }
    }

    public void push(byte b) {
        // Dropping the oldest byte first frees one slot, so count never exceeds capacity.
        if (count == capacity) {
            discard();
        }
        buffer[writeIndex] = b;
        writeIndex++;
        if (count < capacity) {
            count++;
        }
        if (writeIndex == capacity) {
            writeIndex = 0;
        }
    }

    public void pushAll(byte[] buf, int length) {
        for (int i = 0; i < length; i++) {
            push(buf[i]);
        }
    }

    public int discard() {
        if (count == 0) {
            return 0;
        }
        readIndex++;
        count--;
        if (readIndex == capacity) {
            readIndex = 0;
        }
        return 1;
    }

    /**
     * All-or-nothing: asking for more bytes than are stored copies nothing and returns 0.
     * Otherwise it copies the oldest length bytes in order, removes them and returns 1. For
     * example, with 3 bytes stored, popInto(buf, 4) returns 0 and leaves the buffer unchanged.
     */
    public int popInto(byte[] buf, int length) {
        if (length > count) {
            return 0;
        } else {
            for (int i = 0; i < length; i++) {
                buf[i] = peek();
                discard();
            }
            return 1;
        }
    }

    public int size() {
        return count;
    }

}
