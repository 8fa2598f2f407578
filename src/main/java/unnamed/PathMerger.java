/*
 * Merges the paths of earlier shape contents into one Path according to a merge mode.
 * absorbPreviousContents first takes each PathHolder that precedes this merger and removes it from
 * the caller's list. getPath later either concatenates those paths or combines them with a
 * Path.Op, where the first content is one operand and all later contents, added together, are the
 * other. The three Path fields are reused, so each getPath call rebuilds resultPath and returns
 * the same instance.
 */
package unnamed;

import android.graphics.Matrix;
import android.graphics.Path;

import java.util.ArrayList;
import java.util.List;
import java.util.ListIterator;

public final class PathMerger implements PathHolder, PathContentGroup {
  public final Path resultPath = new Path();

  public final MergePaths mergeMode;

  public final ArrayList contents;

  public final Path firstPath;
  public final Path tailPath;

  public PathMerger(MergePaths mergePaths) {
    this.firstPath = new Path();
    this.tailPath = new Path();
    this.mergeMode = mergePaths;
    this.contents = new ArrayList();
  }

  /**
   * The first operand is contents[0]; the second is built by adding the paths of contents n-1 down
   * to 1. With no contents, get(0) throws IndexOutOfBoundsException.
   */
  public final void applyOp(Path.Op root) {
    Path tailPath = this.tailPath;
    tailPath.reset();
    Path firstPath = this.firstPath;
    firstPath.reset();

    // Start from the last path, and build up the tail of the merge
    for (int i = this.contents.size() - 1; i >= 1; i--) {
      PathHolder currentContent = (PathHolder) this.contents.get(i);
      if (currentContent instanceof ContentGroup) {
        ContentGroup contentGroup = (ContentGroup) currentContent;
        List<PathHolder> tailContent = contentGroup.getPathContents();
        for (int j = tailContent.size() - 1; j >= 0; j--) {
          PathHolder pathHolder = tailContent.get(j);
          Path path = pathHolder.getPath();
          Matrix matrixAnimation = contentGroup.matrix;
          TransformKeyframes transform = contentGroup.transform;
          // A group with transform keyframes uses the animated matrix; otherwise its stored matrix
          // is reset to identity, so the path keeps its position.
          if (transform != null) {
            matrixAnimation = transform.getMatrix();
          } else {
            matrixAnimation.reset();
          }
          path.transform(matrixAnimation);
          tailPath.addPath(path);
        }
      } else {
        tailPath.addPath(currentContent.getPath());
      }
    }

    PathHolder headContent = (PathHolder) contents.get(0);
    if (headContent instanceof ContentGroup) {
      ContentGroup contentGroup = (ContentGroup) headContent;
      List<PathHolder> tailContent = contentGroup.getPathContents();
      for (int j = 0; j < tailContent.size(); j++) {
        PathHolder pathHolder = tailContent.get(j);
        Path path = pathHolder.getPath();
        Matrix matrixAnimation = contentGroup.matrix;
        TransformKeyframes transform = contentGroup.transform;
        if (transform != null) {
          matrixAnimation = transform.getMatrix();
        } else {
          matrixAnimation.reset();
        }
        path.transform(matrixAnimation);
        firstPath.addPath(path);
      }
    } else {
      firstPath.set(headContent.getPath());
    }

    resultPath.op(firstPath, tailPath, root);
  }

  @Override
  public final void linkDependencies(
      List<DependencyNode> before, List<DependencyNode> after) {
    // Forwards the same before and after lists to each absorbed content.
    for (int i = 0; i < contents.size(); ++i) {
      PathHolder content = (PathHolder) contents.get(i);
      content.linkDependencies(before, after);
    }
  }

  @Override
  public final void absorbPreviousContents(ListIterator<DependencyNode> iterator) {
    // Skip through the iterator until we get past the pathMerger.
    while (iterator.hasPrevious() && iterator.previous() != this) ;

    // Iterate backwards from pathMerger and store the original order.
    while (iterator.hasPrevious()) {
      // Items are added in the order met while walking backwards, so index 0 is the item just
      // before this merger; for example, [A, B, merger] gives contents [B, A].
      DependencyNode previous = iterator.previous();
      if (previous instanceof PathHolder) {
        contents.add((PathHolder) previous);
        iterator.remove();
      }
    }
  }

  @Override
  public final Path getPath() {
    resultPath.reset();

    // A hidden merge returns the freshly reset, empty path.
    if (mergeMode.hidden) {
      return resultPath;
    }

    // The merge mode is chosen by its position in the mode enum.
    switch (this.mergeMode.mode.ordinal()) {
      // Mode 0 appends every content path with no boolean op; mode 2 keeps the tail minus the
      // first operand.
      case 0:
        {
          for (int i = 0; i < contents.size(); i++) {
            resultPath.addPath(((PathHolder) contents.get(i)).getPath());
          }
          break;
        }
      case 1:
        applyOp(Path.Op.UNION);
        break;
      case 2:
        applyOp(Path.Op.REVERSE_DIFFERENCE);
        break;
      case 3:
        applyOp(Path.Op.INTERSECT);
        break;
      case 4:
        applyOp(Path.Op.XOR);
        break;
      default:
        break;
    }

    return resultPath;
  }
}
