/*
 * Seeks within a transport stream by bisecting over byte positions, reading a window of packets at
 * each probe and comparing their timestamps with the target. The reader scans 188-byte packets for
 * one PID and maps each raw timestamp through the TimestampMapper. It then reports whether the
 * window lies before the target, lies after it, or contains a packet close enough to it.
 */
package app.drm.license;

import java.io.IOException;

final class TsBinarySeeker extends BisectingSeeker {
    public TsBinarySeeker(TimestampMapper timestampSearchInput, long streamEndPosition, long inputLength, int matchPid, int readLimit) {
        super(new BisectingSeeker.DefaultConverter(), new TsPacketReader(matchPid, timestampSearchInput, readLimit), streamEndPosition, 0L, streamEndPosition + 1, 0L, inputLength, 188L, 940);
    }

    private static final class TsPacketReader implements BisectingSeeker.TimestampReader {
        private final int pid;
        private final int readLimit;
        private final ParsableBuffer packetBuffer;
        private final TimestampMapper timestampMapper;

        public TsPacketReader(int pid, TimestampMapper scrTimestampAdjuster, int readLimit) {
            this.pid = pid;
            this.timestampMapper = scrTimestampAdjuster;
            this.readLimit = readLimit;
            this.packetBuffer = new ParsableBuffer();
        }

        private BisectingSeeker.SeekResult findSeekResult(ParsableBuffer tsBuffer, long targetPositionUs, long bufferStartPosition) {
            int limit = tsBuffer.limit();
            long lastPacketEnd = -1;
            long candidatePosition = -1;
            long candidateTimeUs = -9223372036854775807L;
            // Walks packet by packet while a whole packet may remain; a packet start whose packet
            // would run past the limit ends the scan.
            while (tsBuffer.bytesLeft() >= 188) {
                int relativeStartPosition = TsPackets.findPacketStart(tsBuffer.getData(), tsBuffer.getPosition(), limit);
                int posOfNextPacket = relativeStartPosition + 188;
                if (posOfNextPacket > limit) {
                    break;
                }
                long scrOffsetUs = TsPackets.readTimestamp(tsBuffer, relativeStartPosition, this.pid);
                if (scrOffsetUs != -9223372036854775807L) {
                    long scrTimeUs = this.timestampMapper.adjust(scrOffsetUs);
                    // First timestamp past the target: with no earlier timestamp, the whole window
                    // is too late; otherwise the last earlier packet is returned.
                    if (scrTimeUs > targetPositionUs) {
                        if (candidateTimeUs == -9223372036854775807L) {
                            return BisectingSeeker.SeekResult.overestimated(scrTimeUs, bufferStartPosition);
                        }
                        return BisectingSeeker.SeekResult.found(bufferStartPosition + candidatePosition);
                    } else if (100000 + scrTimeUs > targetPositionUs) {
                        return BisectingSeeker.SeekResult.found(bufferStartPosition + relativeStartPosition);
                    } else {
                        candidatePosition = relativeStartPosition;
                        candidateTimeUs = scrTimeUs;
                    }
                }
                tsBuffer.setPosition(posOfNextPacket);
                lastPacketEnd = posOfNextPacket;
            }
            // Every timestamp was at least 100,000 us before the target, so the window is too
            // early, and the next probe is given the end of the last packet scanned.
            if (candidateTimeUs != -9223372036854775807L) {
                return BisectingSeeker.SeekResult.underestimated(candidateTimeUs, bufferStartPosition + lastPacketEnd);
            }
            return BisectingSeeker.SeekResult.NO_TIMESTAMP;
        }

        @Override
        public void resetReader() {
            this.packetBuffer.reset(Util.EMPTY_BYTE_ARRAY);
        }

        @Override
        public BisectingSeeker.SeekResult readSeekResult(SeekableInput input, long targetPositionUs) throws IOException {
            long inputPosition = input.getPosition();
            // Reads readLimit bytes, or fewer when less input remains after the current position.
            int readBufferSize = (int) Math.min(this.readLimit, input.getLength() - inputPosition);
            this.packetBuffer.reset(readBufferSize);
            input.peekFully(this.packetBuffer.getData(), 0, readBufferSize);
            return findSeekResult(this.packetBuffer, targetPositionUs, inputPosition);
        }
    }
}
