package M;

/** Camera library stand-in: capture result. */
public record v_2(s_2 g, r_2 d, t_2 e) {
}
