package functions;

public interface Function0 {
    Object invoke();
}
