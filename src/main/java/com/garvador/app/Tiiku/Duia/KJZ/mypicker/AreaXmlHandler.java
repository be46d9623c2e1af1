/*
 * Parses a province, city and district XML tree with SAX into a list of UserVideoInfoManager
 * objects. startElement creates a fresh current object for each level from its attributes.
 * endElement adds the finished object to its parent: a district to the current city, a city to the
 * current province, and a province to the result list. This relies on the elements being nested in
 * that order, and getProvinces gives the full result only once parsing has ended.
 */
package com.garvador.app.Tiiku.Duia.KJZ.mypicker;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

public class AreaXmlHandler extends DefaultHandler{
	
	private List<UserVideoInfoManager> provinces = new ArrayList<UserVideoInfoManager>();
	
	public List<UserVideoInfoManager> getProvinces() {
		return provinces;
	}
	
	UserVideoInfoManager currentProvince = new  UserVideoInfoManager();
	CityInfo currentCity = new CityInfo();
	DistrictInfo currentDistrict = new DistrictInfo();

	@Override
	public void characters(char[] ch, int start, int length)
			throws SAXException {

	}

	@Override
	public void startDocument() throws SAXException {

	}
	
	@Override
	public void startElement(String uri, String localName, String qName,Attributes attributes) throws SAXException {
		if(qName.equals("province")){
			currentProvince = new  UserVideoInfoManager();
			// Attributes are read by position, not by name, so the name must be the first
			// attribute; for a district, the code must be the second.
			currentProvince.setName(attributes.getValue(0));
			currentProvince.setCityList(new ArrayList<CityInfo>());
		}
		else if(qName.equals("city")){
			currentCity = new CityInfo();
			currentCity.setName(attributes.getValue(0));
			currentCity.setDistrictList(new ArrayList<DistrictInfo>());
		}
		else if(qName.equals("district")){
			currentDistrict = new DistrictInfo();
			currentDistrict.setName(attributes.getValue(0));
			currentDistrict.setCode(attributes.getValue(1));
		}

	}
	
	@Override
	public void endElement(String uri, String localName, String qName)
			throws SAXException {
		if(qName.equals("district")){
			currentCity.getDistrictList().add(currentDistrict);
		}
		else if(qName.equals("city")){
			currentProvince.getCityList().add(currentCity);
		}
		else if(qName.equals("province")){
			provinces.add(currentProvince);
		}

	}

}
