/*
 * Lists the types JAXB binds when a context is built from this package. Each method returns a new
 * empty instance, and no state is shared between calls. The primitives, aggregated forms, URIList
 * and ErrorInfo are named here directly.
 */
package dortalin.wp.onem2m.common.vo;

import javax.xml.bind.annotation.XmlRegistry;

/**
 * The registry that JAXBContext.newInstance is given by its package. Every root type is reached
 * from here: the primitives directly, the resources through Resource's @XmlSeeAlso.
 */
@XmlRegistry
public class ObjectFactory {

    public RequestPrimitive createRequestPrimitive() {
        return new RequestPrimitive();
    }

    public ResponsePrimitive createResponsePrimitive() {
        return new ResponsePrimitive();
    }

    public PrimitiveContent createPrimitiveContent() {
        return new PrimitiveContent();
    }

    /**
     * Resource is the way in to every resource class, so a new resource class is registered where
     * Resource lists its subclasses, not by adding a method here.
     */
    public Resource createResource() {
        return new Resource();
    }

    public Notification createNotification() {
        return new Notification();
    }

    public URIList createURIList() {
        return new URIList();
    }

    public ErrorInfo createErrorInfo() {
        return new ErrorInfo();
    }

    public AggregatedRequest createAggregatedRequest() {
        return new AggregatedRequest();
    }

    public AggregatedResponse createAggregatedResponse() {
        return new AggregatedResponse();
    }

    public AggregatedNotification createAggregatedNotification() {
        return new AggregatedNotification();
    }

}
