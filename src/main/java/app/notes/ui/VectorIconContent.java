package app.notes.ui;

import M.N_2;

import app.ui.notes.NoteScreens;

import i0.W_2;

import java.util.ArrayList;

/**
 * Holds no fields, so every call shares the one image kept in s0.c_2.e.
 */
public final class VectorIconContent implements V4.e_2 {
    public static final VectorIconContent instance = new VectorIconContent();

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        P.p_2 composer = (P.p_2) composerArg;
        // When the low two bits equal 2 and A() is true, only O() runs and nothing is drawn; flags
        // 6 (binary 110) take this path, flags 3 do not.
        if ((((Number) changedArg).intValue() & 3) == 2 && composer.A()) {
            composer.O();
        } else {
            // The vector image is built on first use and cached afterwards.
            o0.f_2 image = s0.c_2.e;
            if (image == null) {
                o0.e_2 builder = new o0.e_2(24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 96);
                int fillType = path.segment.G_2.a;
                W_2 fill = new W_2(i0.v_2.b);
                ArrayList paths = new ArrayList(32);
                paths.add(new o0.n_2(12.0F, 2.0F));
                paths.add(new o0.k_2(6.48F, 2.0F, 2.0F, 6.48F, 2.0F, 12.0F));
                paths.add(new o0.x_2(4.48F, 10.0F, 10.0F, 10.0F));
                paths.add(new o0.x_2(10.0F, -4.48F, 10.0F, -10.0F));
                paths.add(new o0.p_2(17.52F, 2.0F, 12.0F, 2.0F));
                o0.j_2 closePath = o0.j_2.c;
                paths.add(closePath);
                paths.add(new o0.n_2(13.0F, 17.0F));
                paths.add(new o0.t_2(-2.0F));
                paths.add(new o0.z_2(-6.0F));
                paths.add(new o0.t_2(2.0F));
                paths.add(new o0.z_2(6.0F));
                paths.add(closePath);
                paths.add(new o0.n_2(13.0F, 9.0F));
                paths.add(new o0.t_2(-2.0F));
                paths.add(new o0.m_2(11.0F, 7.0F));
                paths.add(new o0.t_2(2.0F));
                paths.add(new o0.z_2(2.0F));
                paths.add(closePath);
                // The builder is created just above, so this check fails only if one builder
                // instance is reused for a second image.
                if (builder.k) {
                    NoteScreens.throwIllegalState("ImageVector.Builder is single use, create a new instance to create a new ImageVector");
                    throw null;
                }
                ((o0.d_2) androidx.recyclerview.widget.k_2.g(1, builder.i)).j.add(new path.segment.J_2("", paths, 0, fill, 1.0F, null, 1.0F, 1.0F, 0, 2, 1.0F, 0.0F, 1.0F, 0.0F));
                image = builder.a();
                // Stored before drawing, so every later call takes the cached branch and skips the
                // build.
                s0.c_2.e = image;
            }
            N_2.b(image, null, 0L, composer, 48);
        }
        return I4.A_2.a;
    }
}
