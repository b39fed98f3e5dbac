package M;

/** Camera library stand-in: camera control type. */
public interface B_2 {
}
