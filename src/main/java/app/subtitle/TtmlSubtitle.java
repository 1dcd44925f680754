/*
 * Answers cue queries against a parsed TTML tree. The constructor walks the root once to gather
 * event times into a sorted array, which backs the three event-time methods. getCues walks the
 * tree again for the requested time. It first collects pairs of region and image ids, then fills a
 * map of Cue.Builder keyed by region id, and turns both into cues placed by the matching
 * TtmlRegion. Image cues come first, then text cues in region-id order.
 */
package app.subtitle;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.util.Base64;
import android.util.Pair;

import util.Util;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.TreeMap;
import java.util.TreeSet;

import cue.Cue;
import cue.Subtitle;

@Deprecated
public final class TtmlSubtitle implements Subtitle {
  public final long[] eventTimesUs;
  public final Map<String, TextStyle> styles;
  public final Map<String, TtmlRegion> regions;
  public final Map<String, String> images;
  public final TtmlNode root;

  public TtmlSubtitle(TtmlNode root, Map<String, TextStyle> globalStyles,
      Map<String, TtmlRegion> regionMap, Map<String, String> imageMap) {
    this.root = root;
    this.regions = regionMap;
    this.images = imageMap;
    // Only the style map is wrapped read-only; the regions and images fields hold the maps passed
    // in.
    this.styles = Collections.unmodifiableMap(globalStyles);
    // The TreeSet sorts times and drops duplicates, so times 5, 2, 5 become the array [2, 5].
    TreeSet<Long> eventTimeSet = new TreeSet<Long>();
    root.addEventTimes(eventTimeSet, false);
    long[] eventTimesUsArray = new long[eventTimeSet.size()];
    int i = 0;
    for (long eventTimeUs : eventTimeSet) {
      eventTimesUsArray[i++] = eventTimeUs;
    }
    eventTimesUs = eventTimesUsArray;
  }

  @Override
  public List<Cue> getCues(long timeUs) {
    Map<String, TextStyle> globalStyles = styles;
    Map<String, TtmlRegion> regions = this.regions;
    Map<String, String> images = this.images;

    ArrayList<Pair<String, String>> regionImagePairs = new ArrayList<>();
    root.collectImages(timeUs, /* inheritedRegion= */ root.regionId, regionImagePairs);
    TreeMap<String, Cue.Builder> regionOutputs = new TreeMap<>();
    root.collectText(timeUs, false, root.regionId, regionOutputs);
    root.collectCueText(timeUs, globalStyles, regions, root.regionId, regionOutputs);

    List<Cue> cues = new ArrayList<>();
    // Each pair holds a region id first and an image id second.
    for (Pair<String, String> regionImagePair : regionImagePairs) {
      String encodedBitmapData = images.get(regionImagePair.second);
      if (encodedBitmapData == null) {
        // We have a region with a reference to an image, but no such image is present.
        continue;
      }
      // The image is stored as Base64 text; a region id missing from the region map makes
      // requireNonNull throw NullPointerException.
      byte[] bitmapData = Base64.decode(encodedBitmapData, Base64.DEFAULT);
      Bitmap bitmap = BitmapFactory.decodeByteArray(bitmapData, 0, bitmapData.length);
      TtmlRegion region = Objects.requireNonNull(regions.get(regionImagePair.first));
      cues.add(new Cue(null, null, null, bitmap, region.line, 0, region.lineAnchor, region.position, 0, Integer.MIN_VALUE, -3.4028235E38F, region.width, region.height, false, Color.BLACK, region.positionAnchor, 0.0F));
    }

    // The TreeMap yields regions in ascending id order, so the order of text cues is the same on
    // every call.
    for (Map.Entry<String, Cue.Builder> entry : regionOutputs.entrySet()) {
      TtmlRegion region = Objects.requireNonNull(regions.get(entry.getKey()));
      Cue.Builder cueBuilder = entry.getValue();
      SpannableStringBuilder text = (SpannableStringBuilder) Objects.requireNonNull(cueBuilder.text);

      // Drop the text covered by markup spans, then collapse runs of spaces.
      for (MarkupSpan markupSpan : text.getSpans(0, text.length(), MarkupSpan.class)) {
        text.replace(text.getSpanStart(markupSpan), text.getSpanEnd(markupSpan), "");
      }
      for (int start = 0; start < text.length(); start++) {
        if (text.charAt(start) == ' ') {
          int end = start + 1;
          while (end < text.length() && text.charAt(end) == ' ') {
            end++;
          }
          // A run keeps its first space: for "a   b", start 1 and end 4 give 2 extra spaces, and
          // deleting indexes 1 to 2 leaves "a b".
          int spacesBetweenWords = end - (start + 1);
          if (spacesBetweenWords > 0) {
            text.delete(start, start + spacesBetweenWords);
          }
        }
      }
      // Trim any remaining outer spaces and empty lines.
      if (text.length() > 0 && text.charAt(0) == ' ') {
        text.delete(0, 1);
      }
      // For example, the text space, a, space, newline, space, b, space, newline ends as a,
      // newline, b. The leading space goes first, then the space after the newline, then each
      // space before a newline, and finally the trailing newline.
      for (int textPosition = 0; textPosition < text.length() - 1; textPosition++) {
        if (text.charAt(textPosition) == '\n' && text.charAt(textPosition + 1) == ' ') {
          text.delete(textPosition + 1, textPosition + 2);
        }
      }
      if (text.length() > 0 && text.charAt(text.length() - 1) == ' ') {
        text.delete(text.length() - 1, text.length());
      }
      for (int textPosition = 0; textPosition < text.length() - 1; textPosition++) {
        if (text.charAt(textPosition) == ' ' && text.charAt(textPosition + 1) == '\n') {
          text.delete(textPosition, textPosition + 1);
        }
      }
      if (text.length() > 0 && text.charAt(text.length() - 1) == '\n') {
        text.delete(text.length() - 1, text.length());
      }

      // The region's placement and text size override whatever the builder held; the cue size
      // takes the region width.
      cueBuilder.line = region.line;
      cueBuilder.lineType = region.lineType;
      cueBuilder.lineAnchor = region.lineAnchor;
      cueBuilder.position = region.position;
      cueBuilder.size = region.width;
      cueBuilder.textSize = region.textSize;
      cueBuilder.textSizeType = region.textSizeType;
      cueBuilder.positionAnchor = region.positionAnchor;

      cues.add(cueBuilder.build());
    }
    return cues;
  }

  /**
   * index must lie between 0 and getEventTimeCount() - 1; other values throw
   * ArrayIndexOutOfBoundsException.
   */
  @Override
  public long getEventTime(int index) {
    return eventTimesUs[index];
  }

  @Override
  public int getEventTimeCount() {
    return eventTimesUs.length;
  }

  @Override
  public int getNextEventTimeIndex(long timeUs) {
    // -1 is returned when binarySearchCeil gives an index at or past the end of the array.
    int index = Util.binarySearchCeil(eventTimesUs, timeUs, false);
    return index < eventTimesUs.length ? index : -1;
  }

}
