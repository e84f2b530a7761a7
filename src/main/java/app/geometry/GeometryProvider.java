package app.geometry;

/**
 * Returns every geometry type the provider supports, as an array.
 */
public interface GeometryProvider {

  /**
   * @return the geometry types of this provider
   */
  public String[] getGeometryType();

}
