// Stand-in for androidx.sqlite's open-helper factory (obfuscated s0.a_2).
package s0;

public interface a_2 {
    b_2 b(k2.e0_2 configuration);
}
