/*
 * Groups child contents, which may be drawn, measured or turned into paths, under an optional
 * animated transform. When drawing, measuring or building a combined path, it composes that
 * transform onto a matrix and walks the children. Key-path lookups pass through the group to its
 * children. The contents list is shared state: the constructor lets path groups absorb items from
 * it, linkDependencies hands each child the nodes after it, and render passes walk it from last to
 * first. The matrix field is scratch space that draw, computeBounds and getPath each overwrite.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Path;
import android.graphics.RectF;

import java.util.ArrayList;
import java.util.List;

public final class ContentGroup implements DrawingContent, PathContent, KeyframeAnimation.UpdateListener, KeyPathElement {
    /**
     * Used only to carry the group alpha into the offscreen layer that draw saves.
     */
    public final LayerPaint paint = new LayerPaint();
    public final RectF layerBounds = new RectF();
    public final Matrix matrix = new Matrix();
    /**
     * Reused by every getPath call, so the returned Path is the same instance and is overwritten
     * by the next call.
     */
    public final Path path = new Path();
    public final RectF contentBounds = new RectF();
    public final String name;
    /**
     * Children in list order; render passes go from last to first, so the child at index 0 is
     * drawn last and ends on top.
     */
    public final ArrayList contents;
    public final boolean hidden;
    public final AnimatedDrawable drawable;
    public TransformKeyframes transform;
    /**
     * Filled lazily by getPathContents and then kept.
     */
    public ArrayList pathContents;

    public ContentGroup(AnimatedDrawable drawableInput, BaseLayer layer, String cgName, boolean hiddenInput, ArrayList contentList, AnimatableTransform cgTrans) {
        name = cgName;
        drawable = drawableInput;
        hidden = hiddenInput;
        contents = contentList;

        // Only a group with a transform registers animations on the layer and listens for changes,
        // so a group without one never invalidates the drawable from here.
        if (cgTrans != null) {
            TransformKeyframes newTransform = new TransformKeyframes(cgTrans);
            transform = newTransform;
            newTransform.addAnimationsToLayer(layer);
            transform.addListener(this);
        }

        // Scanning backwards leaves pathGroups in reverse list order; the next loop also runs
        // backwards, so absorbContent is called in list order, e.g. contents [A, P1, B, P2] gives
        // pathGroups [P2, P1] and P1 absorbs before P2.
        ArrayList pathGroups = new ArrayList();
        for (int i = contentList.size() - 1; i >= 0; i--) {
            DependencyNode ino = (DependencyNode) contentList.get(i);
            if (ino instanceof PathContentGroup) {
                pathGroups.add((PathContentGroup) ino);
            }
        }
        for (int i = pathGroups.size() - 1; i >= 0; i--) {
            ((PathContentGroup) pathGroups.get(i)).absorbContent(contentList.listIterator(contentList.size()));
        }
    }

    @Override
    public final void onAnimationInvalidated() {
        drawable.invalidateSelf();
    }

    @Override
    public final void linkDependencies(List<DependencyNode> dependentNodes, List<DependencyNode> unlinkedNodes) {
        ArrayList unlinkedTemp = new ArrayList(dependentNodes.size() + contents.size());
        unlinkedTemp.addAll(dependentNodes);

        // Each child, from last to first, gets the outer nodes plus every later child as linked
        // and the earlier children as unlinked; with contents [A, B, C], C sees only the outer
        // nodes, B sees outer + C, and A sees outer + C + B.
        for (int i = contents.size() - 1; i >= 0; i--) {
            DependencyNode ino = (DependencyNode) contents.get(i);
            ino.linkDependencies(unlinkedTemp, contents.subList(0, i));
            unlinkedTemp.add(ino);
        }
    }

    @Override
    public final void resolveKeyPath(KeyPath keyPath, int depth, ArrayList accumulator, KeyPath currentPartialKeyPath) {
        // A group named "__container" matches whatever the key path says and adds no key, so it is
        // transparent: its children are tried with the incoming partial path.
        if (keyPath.matches(depth, name) || "__container".equals(name)) {
            if (!"__container".equals(name)) {
                KeyPath extendedKeyPath = new KeyPath(currentPartialKeyPath);
                extendedKeyPath.keys.add(name);
                // Only when the key path ends at this name is a copy, marked with this group as
                // its resolved element, added to the results.
                if (keyPath.fullyResolvesTo(depth, name)) {
                    KeyPath resolvedKeyPath = new KeyPath(extendedKeyPath);
                    resolvedKeyPath.resolvedElement = this;
                    accumulator.add(resolvedKeyPath);
                }
                currentPartialKeyPath = extendedKeyPath;
            }

            if (keyPath.propagateToChildren(depth, name)) {
                // Children are searched at the depth the key path reports for this name, not
                // simply depth + 1.
                int newDepth = depth + keyPath.incrementDepthBy(depth, name);
                for (int i = 0; i < contents.size(); i++) {
                    DependencyNode ino = (DependencyNode) contents.get(i);
                    if (ino instanceof KeyPathElement) {
                        ((KeyPathElement) ino).resolveKeyPath(keyPath, newDepth, accumulator, currentPartialKeyPath);
                    }
                }
            }
        }
    }

    @Override
    public final void computeBounds(RectF childBounds, Matrix parentMatrix, boolean applyParents) {
        matrix.set(parentMatrix);
        if (transform != null) {
            // Pre-concatenating applies the group's own transform first, inside the parent's
            // space.
            matrix.preConcat(transform.getMatrix());
        }

        // contentBounds is zeroed once before the loop, not per child, and each child's result is
        // unioned into the caller's rectangle.
        contentBounds.set(0f, 0f, 0f, 0f);
        for (int i = contents.size() - 1; i >= 0; i--) {
            DependencyNode content = (DependencyNode) contents.get(i);
            if (content instanceof DrawingContent) {
                ((DrawingContent) content).computeBounds(contentBounds, matrix, applyParents);
                childBounds.union(contentBounds);
            }
        }
    }

    public final List<PathContent> getPathContents() {
        // Built once on first call; later changes to contents are not reflected in the cached
        // list.
        if (pathContents == null) {
            pathContents = new ArrayList();
            for (int i = 0; i < contents.size(); i++) {
                DependencyNode content = (DependencyNode) contents.get(i);
                if (content instanceof PathContent) {
                    pathContents.add((PathContent) content);
                }
            }
        }
        return pathContents;
    }

    @Override
    public final void setValueCallback(PropertyKey property, Object obj) {
        if (transform != null) {
            transform.applyValueCallback(property, obj);
        }
    }

    @Override
    public final Path getPath() {
        // Unlike draw and computeBounds, no parent matrix is used, so the path carries only this
        // group's own transform.
        matrix.reset();
        if (transform != null) {
            matrix.set(transform.getMatrix());
        }

        path.reset();
        // A hidden group yields the reset, empty path.
        if (hidden) {
            return path;
        }

        for (int i = contents.size() - 1; i >= 0; i--) {
            DependencyNode content = (DependencyNode) contents.get(i);
            if (content instanceof PathContent) {
                path.addPath(((PathContent) content).getPath(), matrix);
            }
        }
        return path;
    }

    @Override
    public final void draw(Canvas canvas, Matrix parentMatrix, int parentAlpha) {
        if (hidden) {
            return;
        }
        matrix.set(parentMatrix);
        if (transform != null) {
            matrix.preConcat(transform.getMatrix());
            KeyframeAnimation opacity = transform.opacity;
            // Opacity is a 0 to 100 percentage, and a missing opacity counts as 100; e.g. opacity
            // 50 and parentAlpha 200 give about 0.5 × 200 = 100, truncated by the int cast.
            parentAlpha = (int) (((opacity == null ? 100 : ((Integer) opacity.getValue()).intValue()) / 100f) * parentAlpha / 255f * 255f);
        }

        // Draw into an offscreen layer when several children share a translucent alpha
        boolean isLayer = false;
        // The layer also requires the drawable to opt in; with fewer than two drawing children,
        // the alpha is passed straight to the child instead.
        if (drawable.applyOpacityToLayers) {
            int count = 0;
            for (int i = 0; i < contents.size(); i++) {
                DependencyNode content = (DependencyNode) contents.get(i);
                if (content instanceof DrawingContent) {
                    count++;
                    if (count >= 2) {
                        isLayer = parentAlpha != 255;
                        break;
                    }
                }
            }
        }

        if (isLayer) {
            layerBounds.set(0f, 0f, 0f, 0f);
            computeBounds(layerBounds, matrix, true);
            paint.setAlpha(parentAlpha);
            canvas.saveLayer(layerBounds, paint);
        }

        // When the layer applies the alpha, children draw fully opaque so the alpha is not applied
        // twice.
        int childAlpha = isLayer ? 255 : parentAlpha;
        for (int i = contents.size() - 1; i >= 0; i--) {
            DependencyNode content = (DependencyNode) contents.get(i);
            if (content instanceof DrawingContent) {
                ((DrawingContent) content).draw(canvas, matrix, childAlpha);
            }
        }
        if (isLayer) {
            canvas.restore();
        }
    }

    /**
     * Children come from the shape group's items, with models whose toContent returns null
     * dropped, and the first AnimatableTransform among the items becomes the group transform.
     */
    public ContentGroup(AnimatedDrawable d, BaseLayer layer, ShapeGroup sg, Composition composition) {
        this(d, layer, sg.name, sg.hidden, toContentsWhichRequireParent(d, layer, sg.items, composition), findTransform(sg.items));
    }

    private static ArrayList toContentsWhichRequireParent(AnimatedDrawable d, BaseLayer layer, List<ContentModel> contentModels, Composition composition) {
        ArrayList contents = new ArrayList(contentModels.size());
        for (int i = 0; i < contentModels.size(); i++) {
            DependencyNode content = contentModels.get(i).toContent(d, composition, layer);
            if (content != null) {
                contents.add(content);
            }
        }
        return contents;
    }

    private static AnimatableTransform findTransform(List<ContentModel> contentModels) {
        for (int i = 0; i < contentModels.size(); i++) {
            ContentModel cm = contentModels.get(i);
            // Only the first transform found is used; any later ones are ignored here.
            if (cm instanceof AnimatableTransform) {
                return (AnimatableTransform) cm;
            }
        }
        return null;
    }

    @Override
    public final String getName() {
        throw null;
    }
}
