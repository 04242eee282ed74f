package app.buffer;

import java.nio.ByteBuffer;

import app.codec.BufferCodec;

public class BufferTable {
    public ByteBuffer buffer;
    public int vtableOffset;
    public int vtableLength;
    public int rootOffset;

    public BufferTable(){
        // Creates the shared codec on first use.
        if (BufferCodec.defaultInstance == null) {
            BufferCodec.defaultInstance = new BufferCodec();
        }
    }

    public final int readVtableShort(int p) {
        // Offsets at or past the vtable length read as 0, so fields absent from an older layout
        // count as missing rather than reading past the vtable.
        return p < this.vtableLength ? this.buffer.getShort(this.vtableOffset + p) : 0;
    }

    /**
     * A null buffer resets every offset to 0, which leaves readVtableShort always returning 0.
     */
    public final void init(int o, ByteBuffer b) {
        this.buffer = b;
        if (this.buffer != null) {
            this.rootOffset = o;
            // The vtable lies at an offset stored at the start of the table.
            this.vtableOffset = o - this.buffer.getInt(o);
            // The first short of the vtable holds its own length in bytes.
            this.vtableLength = this.buffer.getShort(this.vtableOffset);
        } else {
            this.rootOffset = 0;
            this.vtableOffset = 0;
            this.vtableLength = 0;
        }
    }
}
