/*
 * Supplies default units for a chronology. Each duration method returns fa.n_2.g of a fixed ca.j
 * constant, and each field method passes a ca.d_2 constant and the result of one duration method
 * to fa.m_2.z. Because the field methods call the duration methods virtually, a subclass that
 * overrides a duration also changes every field built on it. Nothing is stored here; each call
 * asks the fa helpers again.
 */
package app.chronology;

import java.io.Serializable;

public abstract class BaseChronology extends ca.a_2 implements Serializable {
    @Override
    public ca.i_2 A() {
        return fa.n_2.g(ca.j.B);
    }

    @Override
    public ca.c_2 B() {
        // Built on C(); in AssembledChronology C() returns iDays, so this default follows the
        // assembled days slot.
        return fa.m_2.z(ca.d_2.C, C());
    }

    @Override
    public ca.i_2 C() {
        return fa.n_2.g(ca.j.w);
    }

    @Override
    public ca.c_2 D() {
        return fa.m_2.z(ca.d_2.B, F());
    }

    @Override
    public ca.c_2 E() {
        return fa.m_2.z(ca.d_2.A, F());
    }

    @Override
    public ca.i_2 F() {
        return fa.n_2.g(ca.j.e);
    }

    /**
     * I(), J() and K() all take L() as their duration.
     */
    @Override
    public ca.c_2 I() {
        return fa.m_2.z(ca.d_2.w, L());
    }

    @Override
    public ca.c_2 J() {
        return fa.m_2.z(ca.d_2.v, L());
    }

    @Override
    public ca.c_2 K() {
        return fa.m_2.z(ca.d_2.e, L());
    }

    @Override
    public ca.i_2 L() {
        return fa.n_2.g(ca.j.f);
    }

    @Override
    public ca.i_2 a() {
        return fa.n_2.g(ca.j.d);
    }

    @Override
    public ca.c_2 b() {
        return fa.m_2.z(ca.d_2.f, a());
    }

    /**
     * c(), d(), n() and o() all pair with p(), so an override of p() changes all four.
     */
    @Override
    public ca.c_2 c() {
        return fa.m_2.z(ca.d_2.H, p());
    }

    @Override
    public ca.c_2 d() {
        return fa.m_2.z(ca.d_2.G, p());
    }

    /**
     * e(), f() and g() all take h().
     */
    @Override
    public ca.c_2 e() {
        return fa.m_2.z(ca.d_2.z, h());
    }

    @Override
    public ca.c_2 f() {
        return fa.m_2.z(ca.d_2.D, h());
    }

    @Override
    public ca.c_2 g() {
        return fa.m_2.z(ca.d_2.x, h());
    }

    @Override
    public ca.i_2 h() {
        return fa.n_2.g(ca.j.x);
    }

    @Override
    public ca.c_2 i() {
        return fa.m_2.z(ca.d_2.d, j());
    }

    @Override
    public ca.i_2 j() {
        return fa.n_2.g(ca.j.c);
    }

    @Override
    public ca.c_2 l() {
        return fa.m_2.z(ca.d_2.E, m());
    }

    @Override
    public ca.i_2 m() {
        return fa.n_2.g(ca.j.y);
    }

    @Override
    public ca.c_2 n() {
        return fa.m_2.z(ca.d_2.I, p());
    }

    @Override
    public ca.c_2 o() {
        return fa.m_2.z(ca.d_2.F, p());
    }

    @Override
    public ca.i_2 p() {
        return fa.n_2.g(ca.j.z);
    }

    @Override
    public ca.i_2 q() {
        return fa.n_2.g(ca.j.C);
    }

    @Override
    public ca.c_2 r() {
        return fa.m_2.z(ca.d_2.N, q());
    }

    @Override
    public ca.c_2 s() {
        return fa.m_2.z(ca.d_2.O, q());
    }

    /**
     * t() and u() both take v(); r() and s() above take q(), and y() and z() below take A().
     */
    @Override
    public ca.c_2 t() {
        return fa.m_2.z(ca.d_2.J, v());
    }

    @Override
    public ca.c_2 u() {
        return fa.m_2.z(ca.d_2.K, v());
    }

    @Override
    public ca.i_2 v() {
        return fa.n_2.g(ca.j.A);
    }

    @Override
    public ca.c_2 w() {
        return fa.m_2.z(ca.d_2.y, x());
    }

    @Override
    public ca.i_2 x() {
        return fa.n_2.g(ca.j.v);
    }

    @Override
    public ca.c_2 y() {
        return fa.m_2.z(ca.d_2.L, A());
    }

    @Override
    public ca.c_2 z() {
        return fa.m_2.z(ca.d_2.M, A());
    }
}
