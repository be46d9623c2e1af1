package api;

/**
 * 特色专区：资源。专区页面现有的代码里没有调用它的接口。
 */
public interface ResourceService {
}
