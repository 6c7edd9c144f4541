package o8;

/**
 * Network addresses of the network screen, which keeps one but shows its rows straight from the
 * system.
 */
public class IpInfo {
}
