/*
 * Composable that draws one 24 by 24 vector icon. It builds the ImageVector on first use and
 * stores it in IconCache.info, so later calls reuse it. The image is a single black-filled path
 * made of three closed parts: a circle of radius 10 centred at (12,12), a 2 by 6 bar spanning y 11
 * to 17, and a 2 by 2 square spanning y 7 to 9, with both rectangles between x 11 and 13.
 */
package app.notes.ui;

import graphics.IconCache;
import material.IconKt;

import app.ui.notes.NoteScreens;

import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.ui.graphics.vector.PathNode;
import androidx.compose.ui.graphics.vector.VectorKt;

import graphics.SolidColorBrush;

import java.util.ArrayList;
import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;

/**
 * Holds no fields, so every call shares the one image kept in IconCache.info.
 */
public final class VectorIconContent implements Function2 {
    public static final VectorIconContent instance = new VectorIconContent();

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        // When the low two bits equal 2 and getSkipping() is true, only skipToGroupEnd() runs and nothing is drawn; flags
        // 6 (binary 110) take this path, flags 3 do not.
        if ((((Number) changedArg).intValue() & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // The vector image is built on first use and cached afterwards.
            ImageVector image = IconCache.info;
            // null means the image has not been built yet; once built, all the path work below is
            // skipped.
            if (image == null) {
                graphics.ImageVectorBuilder builder = new graphics.ImageVectorBuilder(24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 96);
                int fillType = VectorKt.getDefaultFillType();
                SolidColorBrush fill = new SolidColorBrush(graphics.Color.black);
                // 18 nodes are added, so the initial capacity of 32 never has to grow.
                ArrayList paths = new ArrayList(32);
                paths.add(new PathNode.MoveTo(12.0F, 2.0F));
                // Together with the next three commands, this traces the circle from the top point
                // (12,2) to the left (2,12), then the bottom (12,22), the right (22,12) and back
                // to the top.
                paths.add(new PathNode.CurveTo(6.48F, 2.0F, 2.0F, 6.48F, 2.0F, 12.0F));
                paths.add(new PathNode.RelativeReflectiveCurveTo(4.48F, 10.0F, 10.0F, 10.0F));
                paths.add(new PathNode.RelativeReflectiveCurveTo(10.0F, -4.48F, 10.0F, -10.0F));
                paths.add(new PathNode.ReflectiveCurveTo(17.52F, 2.0F, 12.0F, 2.0F));
                PathNode.Close closePath = PathNode.Close.INSTANCE;
                paths.add(closePath);
                // Bar: from (13,17) left to x 11, up to y 11, right to x 13, then down to y 17.
                paths.add(new PathNode.MoveTo(13.0F, 17.0F));
                paths.add(new PathNode.RelativeHorizontalTo(-2.0F));
                paths.add(new PathNode.RelativeVerticalTo(-6.0F));
                paths.add(new PathNode.RelativeHorizontalTo(2.0F));
                paths.add(new PathNode.RelativeVerticalTo(6.0F));
                paths.add(closePath);
                // Square: from (13,9) left to x 11, up to (11,7), right to x 13, then down to y 9.
                paths.add(new PathNode.MoveTo(13.0F, 9.0F));
                paths.add(new PathNode.RelativeHorizontalTo(-2.0F));
                paths.add(new PathNode.LineTo(11.0F, 7.0F));
                paths.add(new PathNode.RelativeHorizontalTo(2.0F));
                paths.add(new PathNode.RelativeVerticalTo(2.0F));
                paths.add(closePath);
                // The builder was created a few lines above; this check guards the single-use rule
                // stated in the message.
                if (builder.isConsumed) {
                    NoteScreens.throwIllegalState("ImageVector.Builder is single use, create a new instance to create a new ImageVector");
                    throw null;
                }
                ((graphics.GroupParams) outline.OutlineHelpers.nthFromEnd(1, builder.nodes)).children.add(new graphics.VectorPath("", paths, 0, fill, 1.0F, null, 1.0F, 1.0F, 0, 2, 1.0F, 0.0F, 1.0F, 0.0F));
                image = builder.build();
                // Stored before drawing, so the next call takes the cached path.
                IconCache.info = image;
            }
            IconKt.icon(image, null, 0L, composer, 48);
        }
        return Unit.INSTANCE;
    }
}
