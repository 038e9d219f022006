/*
 * Parses FLAC audio carried in packets handed over by StreamReader. readHeaders walks the header
 * packets in order: the first builds a SegmentIndex and the output format, a seek-table packet
 * adds times and creates a FlacSeekMap, and the first frame packet records its position in that
 * seek map and ends header parsing. After that, preparePayload reports a sample count for each
 * frame packet. streamInfo and seekMap persist between packets and are cleared by resetState when
 * headers must be read again.
 */
package app.drm.license;

import androidx.annotation.Nullable;

import java.util.Arrays;

import org.checkerframework.checker.nullness.qual.EnsuresNonNullIf;

final class FlacReader extends StreamReader {

    @Nullable private FlacSeekMap seekMap;
    @Nullable private SegmentIndex streamInfo;
    /**
     * Only the first byte is checked; 0xFF there marks a packet as an audio frame in both
     * preparePayload and readHeaders, and any other first byte is treated as metadata or skipped.
     */
    private static boolean isFrameSyncCode(byte[] data) {
        return data[0] == (byte) 0xFF;
    }

    /**
     * Takes the block size key from the high nibble of byte 2 (e.g. byte 2 = 0x69 gives key 6) and
     * lets FlacFrameUtil turn it into a sample count, reading extra bytes from scratch when the
     * key needs them.
     */
    private int readFrameSamples(ParsableByteArray scratch) {
        byte[] data = scratch.getData();
        int blockSizeKey = (data[2] & 0xFF) >> 4;

        // For these two keys the reader is moved past the first four bytes and the coded frame
        // number before the sample count is read.
        if (blockSizeKey == 6 || blockSizeKey == 7) {
            scratch.skipBytes(4);
            skipCodedNumber(scratch);
            scratch.alignPosition();
        }

        int frameSamples = FlacFrameUtil.getSampleCount(scratch, blockSizeKey);
        // Rewinding is needed because the skips above and getSampleCount move the read position,
        // and the packet is read again from the start later.
        scratch.setPosition(0);

        return frameSamples;
    }

    /** Skips a variable-length coded number whose length is given by the leading ones. */
    private static void skipCodedNumber(ParsableByteArray scratch) {
        int firstByte = scratch.readUnsignedByte();
        int length = 0;
        // Counts leading one bits of the first byte: 0xE2 (1110 0010) gives length 3, so two more
        // bytes are skipped, while 0x41 or a single leading one skips nothing more. For 0xFF the
        // mask shifts to zero at length 8, so the loop ends and seven bytes are skipped.
        while ((firstByte & (0x80 >> length)) != 0) {
            length++;
        }
        if (length > 1) {
            scratch.skipBytes(length - 1);
        }
    }

    /**
     * Needs at least five bytes, then reads a 0x7F marker byte and a fixed four-byte value; the
     * reads advance the position of data, and && stops at the first mismatch.
     */
    public static boolean isFlacHeader(ParsableByteArray data) {
        return data.bytesLeft() >= 5
                && data.readUnsignedByte() == 0x7F
                && data.readUnsignedInt() == 0x464C4143;
    }


    @Override
    protected long preparePayload(ParsableByteArray data) {
        byte[] dataArray = data.getData();
        // Packets that are not frames report -1 instead of a sample count.
        return !isFrameSyncCode(dataArray) ? -1 : readFrameSamples(data);
    }

    @Override
    protected void resetState(boolean headerData) {
        super.resetState(headerData);
        // Clearing both makes the next readHeaders call treat its packet as the stream info packet
        // again and drops any seek table.
        if (headerData) {
            streamInfo = null;
            seekMap = null;
        }
    }

    @EnsuresNonNullIf(
            expression = "#3.format",
            result = false)
    @Override
    protected boolean readHeaders(ParsableByteArray packet, long position, SetupData setupData) {

        byte[] data = packet.getData();
        @Nullable SegmentIndex streamInfo = this.streamInfo;

        // Header packets are told apart by order and first byte: the first packet after a reset is
        // stream info, low seven bits equal to 3 mark a seek table, a frame sync byte ends the
        // headers, and anything else is passed over by returning true.
        if (streamInfo == null) {
            // first packet -> StreamInfo

            streamInfo = new SegmentIndex(data, 17);
            this.streamInfo = streamInfo;

            // The format is built from the bytes between offset 9 and the packet limit, while the
            // SegmentIndex above is built from offset 17.
            setupData.format = streamInfo.getFormat(Arrays.copyOfRange(data, 9, packet.limit()), null);
            return true;

        } else if ((data[0] & 0x7F) == 3) {
            // SeekTable

            SegmentIndex.SegmentTimes seekTable = FlacMetadataReader.readSeekTable(packet);
            streamInfo = streamInfo.withSeekTable(seekTable);
            this.streamInfo = streamInfo;
            seekMap = new FlacSeekMap(streamInfo, seekTable);
            return true;
        } else if (isFrameSyncCode(data)) {

            // Without a seek table no seeker is set; the position recorded here is what
            // createSeekMap later requires.
            if (seekMap != null) {
                seekMap.setFirstFrameOffset(position);
                setupData.seeker = seekMap;
            }

            //noinspection ConstantConditions
            Assertions.checkNotNull(setupData.format);
            // Returning false on the first frame packet ends header parsing; every other branch
            // returns true to keep it going.
            return false;
        }

        return true;
    }

    private static final class FlacSeekMap implements OggSeeker {

        private SegmentIndex streamInfo;
        private SegmentIndex.SegmentTimes seekTable;
        private long firstFrameOffset;
        private long seekTarget;

        public FlacSeekMap(SegmentIndex streamInfo, SegmentIndex.SegmentTimes seekTable) {
            this.streamInfo = streamInfo;
            this.seekTable = seekTable;
            // -1 marks both the frame offset and the seek target as unset.
            firstFrameOffset = -1L;
            seekTarget = -1L;
        }

        @Override
        public SeekMap createSeekMap() {
            // Fails until setFirstFrameOffset has run, which readHeaders does when it meets the
            // first frame packet.
            Assertions.checkState(firstFrameOffset != -1L);
            return new SegmentIndexSeekMap(streamInfo, firstFrameOffset);
        }

        public void setFirstFrameOffset(long firstFrameOffset) {
            this.firstFrameOffset = firstFrameOffset;
        }

        @Override
        public void setSeekTarget(long targetGranule) {
            long[] times = seekTable.times;
            // Picks an index into the seek-table times with Util.binarySearchFloor and stores that
            // table entry, not the raw target.
            int index = Util.binarySearchFloor(times, targetGranule, true, true);
            seekTarget = times[index];
        }

        @Override
        public long getNextSeekPosition(ExtractorInput input) {
            long seekTarget = this.seekTarget;

            if (seekTarget >= 0) {
                this.seekTarget = -1L;
                // The target is handed out once, encoded as -(target + 2) so that every target of
                // 0 or more maps to -2 or less and stays apart from -1, which means no seek is
                // pending; e.g. target 1000 gives -1002. Clearing the field first makes later
                // calls return -1.
                return -(seekTarget + 2);
            }
            return -1L;
        }
    }
}
