/*
 * Builds a SubtitleParser from a type, format and options, or throws SubtitleParserException.
 */
package app.loader;

import java.util.Map;

import subtitleparser.SubtitleParser;

public interface SubtitleParserFactory {
  SubtitleParser create(String type, SubtitleFormat format, Map options) throws SubtitleParserException;

}
