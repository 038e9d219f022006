/*
 * Loads an entire resource as one media sample for one track. load sets the sample format, opens
 * the request (rewritten by the transformer if one is set) starting after the bytes already
 * loaded, and streams everything into the track output. It then writes one key-frame sample at
 * startTimeUs that covers all bytes read. bytesLoaded survives between load calls, and
 * loadCompleted becomes true only after a load that finishes without error.
 */
package app.drm.license;

import androidx.annotation.Nullable;

import java.io.IOException;

public final class SingleTrackChunkLoader extends BaseMediaChunk {

    private final int trackIndex;
    private final Format sampleFormat;
    private long bytesLoaded;
    private boolean loadCompleted;

    public SingleTrackChunkLoader(
            DataSource dataSource,
            DataSpec dataSpec,
            Format trackFormat,
            int trackSelectionReason,
            Object trackSelectionData,
            long startTimeUs,
            long endTimeUs,
            long chunkIndex,
            int uid,
            Format sampleFormat,
            @Nullable DataSpecTransforms.DataSpecTransformer transformer) {
        super(
                dataSource,
                dataSpec,
                trackFormat,
                trackSelectionReason,
                trackSelectionData,
                startTimeUs,
                endTimeUs,
                -9223372036854775807L,
                -9223372036854775807L,
                chunkIndex,
                transformer);
        // uid becomes the track id passed to extractorOutput.track.
        trackIndex = uid;
        this.sampleFormat = sampleFormat;
    }

    /**
     * Reads the whole resource and writes it out as a single key-frame sample.
     *
     * @throws IOException If an error occurs reading from the input.
     */
    @Override
    public void load() throws IOException {
        ExtractorOutput extractorOutput = getOutput();
        extractorOutput.setSampleOffsetUs(0L);
        TrackOutput output = extractorOutput.track(0, trackIndex);
        output.format(sampleFormat);
        DataSpec loadDataSpec = dataSpec;
        if (transformer != null) {
            // The transformer can rewrite the request before it is opened; the result is kept in
            // loadSpec.
            loadDataSpec = transformer.transform(loadDataSpec);
        }
        this.loadSpec = loadDataSpec;
        try {
            // Starting at bytesLoaded lets a repeated load call resume after the bytes already
            // written.
            loadDataSpec = loadSpec.subrange(bytesLoaded);
            long length = dataSource.open(loadDataSpec);
            // -1 means the length is unknown
            if (length != -1L) {
                // Adding bytesLoaded turns the remaining length reported by open into an end
                // offset from the start of the resource, which matches the input's start position
                // of bytesLoaded.
                length += bytesLoaded;
            }

            DataSourceExtractorInput input =
                    new DataSourceExtractorInput(dataSource, bytesLoaded, length);
            int bytesRead = 0;
            // -1 marks the end of the input
            while (bytesRead != -1) {
                bytesLoaded += bytesRead;
                bytesRead = output.sampleData(input, Integer.MAX_VALUE, true);
            }
            // The sample covers every byte read across all loads, and the cast assumes that total
            // fits in an int.
            int size = (int) bytesLoaded;
            // flag 1: key frame
            output.sampleMetadata(startTimeUs, 1, size, 0, null);
        } finally {
            // The source is closed even on failure, and loadCompleted is set only when reading
            // finished without throwing.
            Util.closeQuietly(dataSource);
        }
        loadCompleted = true;
    }

    @Override
    public boolean isLoadCompleted() {
        return loadCompleted;
    }

    @Override
    public void cancelLoad() {

    }


}
