/*
 * Mutable holder for one ShapeUnequalAngle row with no logic: each setter stores a value and its
 * paired getter returns it unchanged. Names follow a different pattern from EqualAngleDetail
 * (getMomentsOf*, getRadiiOf*, getModuliOf* here), so code handling both classes must call each by
 * its own name. Unset fields read as 0, or null for name.
 */
package model;

/**
 * Section properties of one unequal angle, a row of the ShapeUnequalAngle table.
 */
public class UnequalAngleDetail {
    /**
     * shapeId and shapeUnequalAngleId are independent ints; nothing here relates them.
     */
    private int shapeId;
    private int shapeUnequalAngleId;
    private String name;
    /**
     * sizeA, sizeB and thickness are ints; callers must convert fractional column values first.
     */
    private int sizeA;
    private int sizeB;
    private int thickness;
    /**
     * Read through getSectionalAreaA.
     */
    private double sectionalArea;
    /**
     * Set through setWeight and read through getUnitWeight.
     */
    private double weight;
    /**
     * The setters spell centre and the getters spell center, for both Cxx and Cyy.
     */
    private double centreOfGravityCxx;
    private double centreOfGravityCyy;
    /**
     * setDistanceOfExtremeFibre* and getDistanceOfExtremeFibre* use matching names here.
     */
    private double extremeFibreExx;
    private double extremeFibreEyy;
    /**
     * setMomentOfInertia* setters feed getMomentsOfInertia* getters, singular versus plural.
     */
    private double inertiaIxx;
    private double inertiaIyy;
    private double inertiaIuu;
    private double inertiaIvv;
    /**
     * setRadiusOfGyration* setters feed getRadiiOfGyration* getters.
     */
    private double gyrationRxx;
    private double gyrationRyy;
    private double gyrationRuu;
    private double gyrationRvv;
    /**
     * setModulusOfSection* setters feed getModuliOfSection* getters.
     */
    private double sectionModulusZxx;
    private double sectionModulusZyy;
    /**
     * Only this class holds tanAlpha; it is stored and returned as given.
     */
    private double tanAlpha;
    /**
     * setRadiusAtRootR1 and setRadiusAtRootR2 pair with getRadiusAtRootR1 and getRadiusAtRootR2,
     * while EqualAngleDetail reads the same values through getRootRadius*.
     */
    private double rootRadiusR1;
    private double rootRadiusR2;
    private double productOfInertiaIxy;

    public void setShapeId(int shapeId) { this.shapeId = shapeId; }
    public int getShapeId() { return shapeId; }
    public void setShapeUnequalAngleId(int shapeUnequalAngleId) { this.shapeUnequalAngleId = shapeUnequalAngleId; }
    public int getShapeUnequalAngleId() { return shapeUnequalAngleId; }
    public void setName(String name) { this.name = name; }
    public String getName() { return name; }
    public void setSizeA(int sizeA) { this.sizeA = sizeA; }
    public int getSizeA() { return sizeA; }
    public void setSizeB(int sizeB) { this.sizeB = sizeB; }
    public int getSizeB() { return sizeB; }
    public void setThickness(int thickness) { this.thickness = thickness; }
    public int getThicknessT() { return thickness; }
    public void setSectionalArea(double sectionalArea) { this.sectionalArea = sectionalArea; }
    public double getSectionalAreaA() { return sectionalArea; }
    public void setWeight(double weight) { this.weight = weight; }
    public double getUnitWeight() { return weight; }
    public void setCentreOfGravityCxx(double centreOfGravityCxx) { this.centreOfGravityCxx = centreOfGravityCxx; }
    public double getCenterOfGravityCxx() { return centreOfGravityCxx; }
    public void setCentreOfGravityCyy(double centreOfGravityCyy) { this.centreOfGravityCyy = centreOfGravityCyy; }
    public double getCenterOfGravityCyy() { return centreOfGravityCyy; }
    public void setDistanceOfExtremeFibreExx(double extremeFibreExx) { this.extremeFibreExx = extremeFibreExx; }
    public double getDistanceOfExtremeFibreExx() { return extremeFibreExx; }
    public void setDistanceOfExtremeFibreEyy(double extremeFibreEyy) { this.extremeFibreEyy = extremeFibreEyy; }
    public double getDistanceOfExtremeFibreEyy() { return extremeFibreEyy; }
    public void setMomentOfInertiaIxx(double inertiaIxx) { this.inertiaIxx = inertiaIxx; }
    public double getMomentsOfInertiaIxx() { return inertiaIxx; }
    public void setMomentOfInertiaIyy(double inertiaIyy) { this.inertiaIyy = inertiaIyy; }
    public double getMomentsOfInertiaIyy() { return inertiaIyy; }
    public void setMomentOfInertiaIuu(double inertiaIuu) { this.inertiaIuu = inertiaIuu; }
    public double getMomentsOfInertiaIuu() { return inertiaIuu; }
    public void setMomentOfInertiaIvv(double inertiaIvv) { this.inertiaIvv = inertiaIvv; }
    public double getMomentsOfInertiaIvv() { return inertiaIvv; }
    public void setRadiusOfGyrationRxx(double gyrationRxx) { this.gyrationRxx = gyrationRxx; }
    public double getRadiiOfGyrationRxx() { return gyrationRxx; }
    public void setRadiusOfGyrationRyy(double gyrationRyy) { this.gyrationRyy = gyrationRyy; }
    public double getRadiiOfGyrationRyy() { return gyrationRyy; }
    public void setRadiusOfGyrationRuu(double gyrationRuu) { this.gyrationRuu = gyrationRuu; }
    public double getRadiiOfGyrationRuu() { return gyrationRuu; }
    public void setRadiusOfGyrationRvv(double gyrationRvv) { this.gyrationRvv = gyrationRvv; }
    public double getRadiiOfGyrationRvv() { return gyrationRvv; }
    public void setModulusOfSectionZxx(double sectionModulusZxx) { this.sectionModulusZxx = sectionModulusZxx; }
    public double getModuliOfSectionZxx() { return sectionModulusZxx; }
    public void setModulusOfSectionZyy(double sectionModulusZyy) { this.sectionModulusZyy = sectionModulusZyy; }
    public double getModuliOfSectionZyy() { return sectionModulusZyy; }
    public void setTanAlpha(double tanAlpha) { this.tanAlpha = tanAlpha; }
    public double getTanAlpha() { return tanAlpha; }
    public void setRadiusAtRootR1(double rootRadiusR1) { this.rootRadiusR1 = rootRadiusR1; }
    public double getRadiusAtRootR1() { return rootRadiusR1; }
    public void setRadiusAtRootR2(double rootRadiusR2) { this.rootRadiusR2 = rootRadiusR2; }
    public double getRadiusAtRootR2() { return rootRadiusR2; }
    public void setProductOfInertiaIxy(double productOfInertiaIxy) { this.productOfInertiaIxy = productOfInertiaIxy; }
    public double getProductOfInertiaIxy() { return productOfInertiaIxy; }
}
