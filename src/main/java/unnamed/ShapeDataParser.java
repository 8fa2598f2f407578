/*
 * Parses one JSON shape object into a start point, a closed flag and a list of cubic curve
 * segments. Keys c, v, i and o hold the closed flag, the vertices, the in-tangents and the
 * out-tangents, and points are read scaled by the given factor. Tangents are stored relative to
 * their vertex, so each control point is the vertex plus its tangent.
 */
package unnamed;

import android.graphics.PointF;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class ShapeDataParser implements BinderConverter {
  public static final ShapeDataParser INSTANCE = new ShapeDataParser();

  public static final JsonReader2.Options SHAPE_KEYS = JsonReader2.Options.of("c", "v", "i", "o");

  @Override
  public final Object parse(JsonReader2 reader, float scale) throws IOException {
    if (reader.peek() == JsonReader2.Token.BEGIN_ARRAY) {
      // The shape object may be wrapped in a single-element array; step into it.
      reader.beginArray();
    }

    reader.beginObject();
    boolean closed = false;
    List<PointF> pointsArray = null;
    List<PointF> inTangents = null;
    List<PointF> outTangents = null;
    while (reader.hasNext()) {
      switch (reader.selectName(SHAPE_KEYS)) {
        case 0:
          closed = reader.nextBoolean();
          break;
        case 1:
          pointsArray = ShapeDataUtils.readPoints(reader, scale);
          break;
        case 2:
          inTangents = ShapeDataUtils.readPoints(reader, scale);
          break;
        case 3:
          outTangents = ShapeDataUtils.readPoints(reader, scale);
          break;
        default:
          reader.skipName();
          reader.skipValue();
      }
    }
    reader.endObject();
    if (reader.peek() == JsonReader2.Token.END_ARRAY) {
      // Close the wrapping array, if there was one.
      reader.endArray();
    }

    // If v, i or o is absent, a warning is logged and null is returned; c may be absent, and the
    // shape then defaults to open.
    if (pointsArray == null || inTangents == null || outTangents == null) {
      Logger2.warning("Shape data was missing information.");
      return null;
    }
    // An empty vertex list gives an open shape at (0,0) with no segments, even when c was true.
    if (pointsArray.isEmpty()) {
      return new SchemeValue(new PointF(), false, Collections.EMPTY_LIST);
    }
    int vertexCount = pointsArray.size();
    PointF initialPoint = pointsArray.get(0);
    ArrayList<CubicCurveData> shapeData = new ArrayList<>(vertexCount);
    // Segment i runs from vertex i-1 to vertex i. For example, vertices (0,0) and (10,0), with
    // out-tangent (2,0) on the first and in-tangent (-2,0) on the second, give controls (2,0) and
    // (8,0) ending at (10,0). Both tangent lists must be at least as long as the vertex list.
    for (int i = 1; i < vertexCount; i++) {
      PointF vertex = pointsArray.get(i);
      PointF previousVertex = pointsArray.get(i - 1);
      PointF previousOutTangent = outTangents.get(i - 1);
      PointF currentInTangent = inTangents.get(i);

      PointF shapeCP1 = MathUtils.addPoints(previousVertex, previousOutTangent);
      PointF shapeCP2 = MathUtils.addPoints(vertex, currentInTangent);
      shapeData.add(new CubicCurveData(shapeCP1, shapeCP2, vertex));
    }
    // Closing adds one segment from the last vertex back to vertex 0, so a closed n-vertex shape
    // has n segments and an open one has n-1.
    if (closed) {
      PointF vertex = pointsArray.get(0);
      PointF previousVertex = pointsArray.get(vertexCount - 1);
      PointF previousOutTangent = outTangents.get(vertexCount - 1);
      PointF currentInTangent = inTangents.get(0);

      PointF shapeCP1 = MathUtils.addPoints(previousVertex, previousOutTangent);
      PointF shapeCP2 = MathUtils.addPoints(vertex, currentInTangent);
      shapeData.add(new CubicCurveData(shapeCP1, shapeCP2, vertex));
    }

    return new SchemeValue(initialPoint, closed, shapeData);
  }
}
